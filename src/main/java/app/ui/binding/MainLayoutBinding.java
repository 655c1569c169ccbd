/*
 * Abstract binding for a screen built from a DrawerLayout, a NavigationView, a FrameLayout,
 * several LinearLayout buttons with CheckedTextView labels, and a TextView. The constructor stores
 * each view it keeps in a final public field, and four of them also get a second field name.
 * bottomNavigationView, ivDownArrow, leftMenu and tvRemindUsingCollection reference the same
 * objects as actionsLayout, collectionIcon, separatorView and remindLabel. Because every field is
 * final and set once here, a paired name can never point elsewhere.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public abstract class MainLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout actionsLayout;
    /** The same view under the name callers use. */
    public final LinearLayout bottomNavigationView;
    @NonNull
    public final LinearLayout homeButtonLayout;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final LinearLayout searchButtonLayout;
    @NonNull
    public final ImageView collectionIcon;
    /** The same view under the name callers use. */
    public final ImageView ivDownArrow;
    @NonNull
    public final View separatorView;
    /** The same view under the name callers use. */
    public final View leftMenu;
    @NonNull
    public final NavigationView leftNavigationView;
    @NonNull
    public final LinearLayout searchButton;
    @NonNull
    public final CheckedTextView homeLabel;
    @NonNull
    public final CheckedTextView collectionLabel;
    @NonNull
    public final TextView remindLabel;
    /** The same view under the name callers use. */
    public final TextView tvRemindUsingCollection;
    @NonNull
    public final CheckedTextView searchLabel;
    @NonNull
    public final FrameLayout viewPager;

    public MainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                LinearLayout actionsLayout, LinearLayout homeButtonLayout, DrawerLayout drawerLayout,
                                LinearLayout searchButtonLayout, ImageView collectionImageView,
                                ImageView collectionIcon, View separatorView,
                                NavigationView leftNavigationView, LinearLayout searchButton,
                                CheckedTextView homeLabel, CheckedTextView collectionLabel,
                                TextView remindLabel, CheckedTextView searchLabel, FrameLayout viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionsLayout = actionsLayout;
        // Each alias is assigned from the same argument as its partner. For example,
        // bottomNavigationView == actionsLayout holds for the binding's whole life.
        this.bottomNavigationView = actionsLayout;
        this.homeButtonLayout = homeButtonLayout;
        this.drawerLayout = drawerLayout;
        this.searchButtonLayout = searchButtonLayout;
        // This field comes from the collectionIcon argument, which MainLayoutBindingImpl fills
        // from the ivDownArrow slot. So collectionIcon and ivDownArrow both name the view with id
        // ivDownArrow.
        this.collectionIcon = collectionIcon;
        this.ivDownArrow = collectionIcon;
        this.separatorView = separatorView;
        // separatorView is typed as a plain View, so using leftMenu as anything more specific
        // needs a cast.
        this.leftMenu = separatorView;
        this.leftNavigationView = leftNavigationView;
        this.searchButton = searchButton;
        this.homeLabel = homeLabel;
        this.collectionLabel = collectionLabel;
        this.remindLabel = remindLabel;
        this.tvRemindUsingCollection = remindLabel;
        this.searchLabel = searchLabel;
        this.viewPager = viewPager;
    }
}
