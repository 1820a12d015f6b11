/*
 * Base binding for a home list row, holding its image, selection icon and title text as final
 * fields. The generated subclass fills them once, in the constructor, from the inflated row
 * layout.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvHomeStyleBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView selectIcon;

    @NonNull
    public final TextView titleText;

    public ItemRvHomeStyleBinding(Object bindingComponent, View view, int localFieldCount, ImageView imageView, ImageView selectIcon, TextView titleText) {
        super(bindingComponent, view, localFieldCount);
        this.imageView = imageView;
        this.selectIcon = selectIcon;
        this.titleText = titleText;
    }
}
