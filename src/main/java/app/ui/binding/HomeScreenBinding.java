/*
 * Abstract holder for the views of a collapsing-toolbar screen with a list, header image and
 * floating button. The constructor stores its thirteen views in public final fields. Six of them
 * are also stored under a second field name, so both names refer to the same object and a change
 * made through one is seen through the other. Subclasses must pass the views in the parameter
 * order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class HomeScreenBinding extends ViewDataBinding {

    public final AppBarLayout appBarLayout;
    public final ImageButton headerBackButton;
    /**
     * Holds the constructor's logoImage argument, not its backButton argument, which goes to
     * headerBackButton. This field is therefore an ImageView, not an ImageButton.
     */
    public final ImageView backButton;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final LinearLayout contentContainer;
    /** The same view under the name callers use. */
    public final LinearLayout emptyView;
    public final ConstraintLayout rootLayout;
    /** The same view under the name callers use. */
    public final ConstraintLayout headerLayout;
    public final ImageView menuImage;
    /** The same view under the name callers use. */
    public final ImageView ivEmptyList;
    public final ShapeableImageView avatarImage;
    /** The same view under the name callers use. */
    public final ShapeableImageView headerImage;
    public final RecyclerView recyclerView;
    public final FloatingActionButton floatingActionButton;
    /** The same view under the name callers use. */
    public final FloatingActionButton scrollTopButton;
    public final AppCompatTextView titleText;
    public final Toolbar toolbar;
    public final TextView subtitleText;
    /** The same view under the name callers use. */
    public final TextView tvGuideWhenEmpty;
    /**
     * Each alias field gets the same argument as its primary field. For example, contentContainer
     * and emptyView both receive the contentContainer view, so code may use either name for one
     * view.
     */
    public HomeScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, ImageButton backButton, ImageView logoImage, CollapsingToolbarLayout collapsingToolbar, LinearLayout contentContainer, ConstraintLayout rootLayout, ImageView menuImage, ShapeableImageView avatarImage, RecyclerView recyclerView, FloatingActionButton floatingActionButton, AppCompatTextView titleText, Toolbar toolbar, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        // The backButton argument lands in headerBackButton and logoImage in backButton;
        // subclasses passing views must match these positions.
        this.headerBackButton = backButton;
        this.backButton = logoImage;
        this.collapsingToolbar = collapsingToolbar;
        this.contentContainer = contentContainer;
        this.emptyView = contentContainer;
        this.rootLayout = rootLayout;
        this.headerLayout = rootLayout;
        this.menuImage = menuImage;
        this.ivEmptyList = menuImage;
        this.avatarImage = avatarImage;
        this.headerImage = avatarImage;
        this.recyclerView = recyclerView;
        this.floatingActionButton = floatingActionButton;
        this.scrollTopButton = floatingActionButton;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.subtitleText = subtitleText;
        this.tvGuideWhenEmpty = subtitleText;
    }

}
