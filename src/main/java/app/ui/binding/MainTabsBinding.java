/*
 * Abstract holder for a screen with an app bar, a tab bar, a view pager and a menu button.
 * Subclasses pass the mapped views to the constructor, and the static bind method gets the binding
 * for an already inflated view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.hd.hdvideo.wallpaper.ui.custom.BaseViewPager;
import com.hd.hdvideo.wallpaper.ui.custom.TabBarLayout;

public abstract class MainTabsBinding extends ViewDataBinding {

    public static final int NO_ID = 0;

    /** Binds an inflated fragment_home view, as the generated bindings' bind(View) does. */
    public static MainTabsBinding bind(View view) {
        // The cast fails with ClassCastException if the view's layout is bound to a class that
        // does not extend MainTabsBinding.
        return (MainTabsBinding) androidx.databinding.DataBindingUtil.bind(view);
    }
    public final AppBarLayout appBarLayout;
    public final ImageView menuButton;
    public final TabBarLayout tabLayout;
    public final BaseViewPager viewPager;
    /** The same view under the name callers use. */
    public final BaseViewPager homeViewPager;
    /**
     * The pager is stored under both viewPager and homeViewPager; the rootView argument is not
     * kept in a field.
     */
    public MainTabsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, TabBarLayout tabLayout, BaseViewPager viewPager, ImageView menuButton, CoordinatorLayout rootView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.homeViewPager = viewPager;
        this.menuButton = menuButton;
    }

}
