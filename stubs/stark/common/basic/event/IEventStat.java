// Stand-in for the stark framework's event statistics interface (not served by any registry).
package stark.common.basic.event;

public interface IEventStat {
    /** Told by the ad listeners when an ad was shown (or its reward earned), with the ad's id. */
    interface IStatEventCallback {
        void onStatEvent(String statId);
    }
}
