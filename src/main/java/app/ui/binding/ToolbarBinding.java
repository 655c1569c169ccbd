/*
 * Abstract binding whose constructor takes an AppBarLayout, a CollapsingToolbarLayout, an
 * ImageView, a RecyclerView and a Toolbar besides the standard component, root and field count. It
 * forwards those three to ViewDataBinding and keeps the ImageView and RecyclerView as final public
 * fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class ToolbarBinding extends ViewDataBinding {

    @NonNull
    public final ImageView menuBtn;
    /** The same view under the name callers use. */
    public final ImageView menuButton;
    @NonNull
    public final RecyclerView recyclerView;

    public ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             AppBarLayout appBarLayout,
                             CollapsingToolbarLayout collapsingToolbarLayout, ImageView menuBtn,
                             RecyclerView recyclerView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        // menuBtn and menuButton are assigned the same argument, so both names always refer to one
        // view.
        this.menuBtn = menuBtn;
        this.menuButton = menuBtn;
        this.recyclerView = recyclerView;
    }
}
