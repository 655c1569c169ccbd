/*
 * Concrete binding for the main tabbed screen. The public constructor maps the inflated tree into
 * a six-slot array. The private one passes the app bar, tab bar, pager, menu button and
 * coordinator layout to MainTabsBinding and keeps the root LinearLayout as its own field. It then
 * marks itself dirty and requests a rebind, and the overrides only handle the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.hd.hdvideo.wallpaper.R;
import com.hd.hdvideo.wallpaper.ui.custom.BaseViewPager;
import com.hd.hdvideo.wallpaper.ui.custom.TabBarLayout;

public class MainActivityBinding extends MainTabsBinding {

    /**
     * Five view ids with slots 1 to 5; slot 0 is the root LinearLayout, so mapBindings is asked
     * for 6 slots.
     */
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootView, 1);
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.menuBtn, 3);
        sViewsWithIds.put(R.id.homeTabLayout, 4);
        sViewsWithIds.put(R.id.homeViewPager, 5);
    }


    public long dirtyFlags = -1L;

    public MainActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sViewsWithIds));
    }

    // bindings holds the mapped views, indexed as in sViewsWithIds
    private MainActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow MainTabsBinding's order: app bar (slot 2), tab bar (slot 4), pager
        // (slot 5), menu button (slot 3), then the coordinator layout from slot 1.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[2], (TabBarLayout) bindings[4],
                (BaseViewPager) bindings[5], (ImageView) bindings[3], (CoordinatorLayout) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
