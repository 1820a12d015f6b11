/*
 * Declares the typed binding for a list-item layout, exposing four of its views as non-null final
 * fields that the generated subclass fills from the inflated layout.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemVoiceListBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivStar;

    @NonNull
    public final LinearLayout llClick;

    @NonNull
    public final RelativeLayout rlAudio;

    @NonNull
    public final TextView tvDesc;

    /**
     * Receives views already cast by the subclass; bindingComponent, view and localFieldCount go
     * straight to ViewDataBinding.
     */
    public ItemVoiceListBinding(Object bindingComponent, View view, int localFieldCount, ImageView ivQQ, ImageView ivStar, ImageView ivVX, LinearLayout llClick, RelativeLayout rlAudio, TextView tvDesc) {
        super(bindingComponent, view, localFieldCount);
        this.ivStar = ivStar;
        this.llClick = llClick;
        this.rlAudio = rlAudio;
        this.tvDesc = tvDesc;
    }
}
