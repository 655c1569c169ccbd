/*
 * Abstract binding holder that exposes one RecyclerView. The static inflate passes
 * R.layout.item_recycler_view_search_fragment to DataBindingUtil, which creates the binding class
 * for that layout and returns it as this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.hdvideo.wallpaper.R;

public abstract class ListBaseBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final RecyclerView list;

    /**
     * Keeps the RecyclerView that the subclass takes from its mapped slot.
     */
    public ListBaseBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView list2) {
        super(bindingComponent, root, localFieldCount);
        this.list = list2;
    }

    /** Inflates item_recycler_view_search_fragment, as a generated binding does. */
    public static ListBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_recycler_view_search_fragment, parent, attachToParent);
    }
}
