/*
 * Base binding for the tips dialog layout, exposing its title and agreement texts, the tips, close
 * and confirm icons, and the root LinearLayout as final fields. The constructor takes them in
 * alphabetical field order, with rootLayout fourth, which DialogTipsBindingImpl must match when it
 * passes array slots.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogTipsBinding extends ViewDataBinding {

    @NonNull
    public final TextView agreementText;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final ImageView confirmIcon;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView tipsIcon;

    @NonNull
    public final TextView titleText;

    public DialogTipsBinding(Object bindingComponent, View view, int localFieldCount, TextView agreementText, ImageView closeIcon, ImageView confirmIcon, LinearLayout rootLayout, ImageView tipsIcon, TextView titleText) {
        super(bindingComponent, view, localFieldCount);
        this.agreementText = agreementText;
        this.closeIcon = closeIcon;
        this.confirmIcon = confirmIcon;
        this.rootLayout = rootLayout;
        this.tipsIcon = tipsIcon;
        this.titleText = titleText;
    }
}
