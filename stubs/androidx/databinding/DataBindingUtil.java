// Stand-in for the data binding runtime's DataBindingUtil (databinding-runtime is not served): a
// layout's binding is found from its root tag through the app's DataBinderMapperImpl.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public class DataBindingUtil {
    private static final DataBinderMapperImpl sMapper = new DataBinderMapperImpl();

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(layoutId, parent, attachToParent);
        return bind(attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root) {
        WeakReference<ViewDataBinding> bound = ViewDataBinding.sBindings.get(root);
        ViewDataBinding binding = bound == null ? null : bound.get();
        if (binding == null) {
            binding = sMapper.getDataBinder(null, root);
        }
        return (T) binding;
    }
}
