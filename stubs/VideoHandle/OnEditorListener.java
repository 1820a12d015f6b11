// Stand-in for the EpMedia editor callback (not served by any registry).
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    void onProgress(float progress);
}
