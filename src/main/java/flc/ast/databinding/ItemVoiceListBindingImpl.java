/*
 * Binds the list-item layout with no variables or observed fields. The constructor maps the
 * inflated tree into a seven-slot array using the id table, passes the typed views to the parent,
 * then marks everything dirty. executeBindings later only clears the dirty flag, so a rebind
 * changes no view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fqwerth.dserg.trger.R;

public class ItemVoiceListBindingImpl extends ItemVoiceListBinding {

    /**
     * Maps each view id to its slot in the array from mapBindings; slot 0 is the root, hence 7
     * slots for 6 ids.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.rlAudio, 1);
        sparseIntArray.put(R.id.tvDesc, 2);
        sparseIntArray.put(R.id.ivStar, 3);
        sparseIntArray.put(R.id.llClick, 4);
        sparseIntArray.put(R.id.ivVX, 5);
        sparseIntArray.put(R.id.ivQQ, 6);
    }

    public ItemVoiceListBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, sViewsWithIds));
    }

    // Views are mapped once and handed on, since nothing may run before the super constructor call.
    private ItemVoiceListBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot numbers follow the table above: R.id.ivStar maps to 3, so bindings[3] is passed as
        // ivStar. Changing one side without the other breaks the casts. The 0 is the count of
        // observed fields, and none are tracked.
        super(dataBindingComponent, view, 0, (ImageView) bindings[6], (ImageView) bindings[3], (ImageView) bindings[5], (LinearLayout) bindings[4], (RelativeLayout) bindings[1], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * No observables are registered, so no field change triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reports every variable id as handled while storing nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
