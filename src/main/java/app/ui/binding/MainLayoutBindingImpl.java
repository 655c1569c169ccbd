/*
 * Concrete binding for the main screen layout, rooted at a DrawerLayout and without bound
 * variables. mapBindings fills fourteen slots, 0 to 13. Slots 2 to 13 come from the ids in
 * sViewsWithIds, while slot 0 holds the DrawerLayout root and slot 1 the NavigationView. The
 * private constructor casts each slot to the type the parent expects and passes them in the
 * parent's parameter order. It then clears the tags on the two views that are not found by id.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.hd.hdvideo.wallpaper.R;

public class MainLayoutBindingImpl extends MainLayoutBinding {

    /**
     * The ids start at slot 2 because slots 0 and 1 are taken by the DrawerLayout and the
     * NavigationView, which are not looked up by id here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.leftMenu, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
        sViewsWithIds.put(R.id.bottomNavigationView, 4);
        sViewsWithIds.put(R.id.home_button, 5);
        sViewsWithIds.put(R.id.tvHome, 6);
        sViewsWithIds.put(R.id.collection_btn, 7);
        sViewsWithIds.put(R.id.ivCollections, 8);
        sViewsWithIds.put(R.id.tvCollection, 9);
        sViewsWithIds.put(R.id.search_btn, 10);
        sViewsWithIds.put(R.id.tvSearch, 11);
        sViewsWithIds.put(R.id.tvRemindUsingCollection, 12);
        sViewsWithIds.put(R.id.ivDownArrow, 13);
    }

    public long mDirtyFlags = -1L;


    public MainLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sViewsWithIds));
    }

    private MainLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order. For example, slot 13 (ivDownArrow) feeds the
        // collectionIcon parameter, slot 8 (ivCollections) feeds collectionImageView, slot 2
        // (leftMenu) feeds separatorView and slot 4 (bottomNavigationView) feeds actionsLayout.
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[4],
                (LinearLayout) bindings[5],
                (DrawerLayout) bindings[0],
                (LinearLayout) bindings[7],
                (ImageView) bindings[8],
                (ImageView) bindings[13],
                (View) bindings[2],
                (NavigationView) bindings[1],
                (LinearLayout) bindings[10],
                (CheckedTextView) bindings[6],
                (CheckedTextView) bindings[9],
                (TextView) bindings[12],
                (CheckedTextView) bindings[11],
                (FrameLayout) bindings[3]);
        this.drawerLayout.setTag(null);
        this.leftNavigationView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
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
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
}
