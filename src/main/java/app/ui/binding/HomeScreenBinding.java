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

/**
 * All thirteen views are passed by position. Several share a type, such as the two ImageViews, so
 * a swapped argument would not fail a cast.
 */
public abstract class HomeScreenBinding extends ViewDataBinding {

    public final AppBarLayout appBarLayout;
    public final ImageButton backButton;
    public final ImageView logoImage;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final LinearLayout contentContainer;
    public final ConstraintLayout rootLayout;
    public final ImageView menuImage;
    public final ShapeableImageView avatarImage;
    public final RecyclerView recyclerView;
    public final FloatingActionButton floatingActionButton;
    public final AppCompatTextView titleText;
    public final Toolbar toolbar;
    public final TextView subtitleText;
    /**
     * The parameter order matches the field declarations: appBarLayout first, rootLayout sixth,
     * subtitleText last. A subclass's casts must follow this order exactly.
     */
    public HomeScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, ImageButton backButton, ImageView logoImage, CollapsingToolbarLayout collapsingToolbar, LinearLayout contentContainer, ConstraintLayout rootLayout, ImageView menuImage, ShapeableImageView avatarImage, RecyclerView recyclerView, FloatingActionButton floatingActionButton, AppCompatTextView titleText, Toolbar toolbar, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.backButton = backButton;
        this.logoImage = logoImage;
        this.collapsingToolbar = collapsingToolbar;
        this.contentContainer = contentContainer;
        this.rootLayout = rootLayout;
        this.menuImage = menuImage;
        this.avatarImage = avatarImage;
        this.recyclerView = recyclerView;
        this.floatingActionButton = floatingActionButton;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.subtitleText = subtitleText;
    }

}
