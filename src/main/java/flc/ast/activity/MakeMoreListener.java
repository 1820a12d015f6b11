/*
 * Bundles the MyVoiceActivity, the tapped MakeBean and that row's position into one listener
 * handed to MoreDialog; all three stay fixed once it is built.
 */
package flc.ast.activity;

import flc.ast.bean.MakeBean;
import flc.ast.dialog.MoreDialog;

public class MakeMoreListener implements MoreDialog.OnMoreActionListener {
    public final MyVoiceActivity activity;
    public final MakeBean bean;
    public final int position;

    public MakeMoreListener(MyVoiceActivity activity, MakeBean bean, int position) {
        this.activity = activity;
        this.bean = bean;
        this.position = position;
    }
}
