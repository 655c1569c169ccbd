package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for layouts whose only bound view is a single RecyclerView, exposed as list.
 */
public abstract class ListBaseBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final RecyclerView list;

    public ListBaseBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView list2) {
        super(bindingComponent, root, localFieldCount);
        this.list = list2;
    }
}
