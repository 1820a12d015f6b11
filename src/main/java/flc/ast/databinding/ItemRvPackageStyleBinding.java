/*
 * Base binding for a pack list row, exposing a colour LinearLayout, an icon and a title text as
 * final fields. colorLayout is its own view, distinct from the row's root LinearLayout that
 * ViewDataBinding keeps.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvPackageStyleBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout colorLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleText;

    public ItemRvPackageStyleBinding(Object bindingComponent, View view, int localFieldCount, LinearLayout colorLayout, ImageView iconView, TextView titleText) {
        super(bindingComponent, view, localFieldCount);
        this.colorLayout = colorLayout;
        this.iconView = iconView;
        this.titleText = titleText;
    }
}
