/*
 * Binds the tips dialog layout. mapBindings places the root at slot 0 and the five id-mapped views
 * at slots 1 to 5, and the private constructor hands them to the base class in its parameter
 * order. Only a dirty bit is kept; there are no variables or observed fields.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fqwerth.dserg.trger.R;

public class DialogTipsBindingImpl extends DialogTipsBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot numbers decide which constructor argument each view becomes; for example ivTipsIcon
        // at 4 becomes tipsIcon.
        sparseIntArray.put(R.id.tvTipsAgreement, 1);
        sparseIntArray.put(R.id.ivTipsClose, 2);
        sparseIntArray.put(R.id.ivTipsConfirm, 3);
        sparseIntArray.put(R.id.ivTipsIcon, 4);
        sparseIntArray.put(R.id.tvTipsTitle, 5);
    }

    public DialogTipsBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Six slots: the root plus five mapped views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, sViewsWithIds));
    }

    private DialogTipsBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // bindings[0] goes in the fourth position because the base constructor orders rootLayout
        // between confirmIcon and tipsIcon.
        super(dataBindingComponent, view, 0, (TextView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (LinearLayout) bindings[0], (ImageView) bindings[4], (TextView) bindings[5]);
        this.mDirtyFlags = -1L;
        // The root is reached through the rootLayout field, which holds the same object as
        // bindings[0].
        this.rootLayout.setTag(null);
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
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
