/*
 * Abstract holder for the search screen's views and its SearchViewModel. The constructor stores
 * each view it receives in a public final field. noResultTV, suggestRv and wallpapersRv are set to
 * the same objects as noResultText, suggestRecyclerView and wallpapersRecyclerView, so either name
 * reaches the same view. The CollapsingToolbarLayout argument is accepted but not kept. The
 * viewModel field is plain mutable state that setViewModel in the subclass fills in and that the
 * subclass's executeBindings reads.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.hd.hdvideo.wallpaper.ui.custom.SearchView;
import com.hd.hdvideo.wallpaper.ui.search.SearchViewModel;

public abstract class SearchActivityBaseBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final ImageButton backButton;
    public final TextView cancelButton;
    public final TabLayout filterTabs;
    public final TextView noResultText;
    /** The same view under the name callers use. */
    public final TextView noResultTV;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final FloatingActionButton scrollTopButton;
    public final SearchView searchView;
    public final RecyclerView suggestRecyclerView;
    /** The same view under the name callers use. */
    public final RecyclerView suggestRv;
    /**
     * Null until setViewModel runs; the subclass reads it on each rebind to reach the query text
     * LiveData.
     */
    public SearchViewModel viewModel;
    public final RecyclerView wallpapersRecyclerView;
    /** The same view under the name callers use. */
    public final RecyclerView wallpapersRv;

    /**
     * SearchActivityBinding implements this by storing the model, setting a dirty bit and
     * requesting a rebind.
     */
    public abstract void setViewModel(SearchViewModel viewModel);

    /**
     * Arguments are matched by position, and the caller passes each one by its mapped slot index,
     * so reordering these parameters requires the same change in the subclass call.
     */
    public SearchActivityBaseBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBarLayout2, ImageButton backButton2, TextView cancelButton2, CollapsingToolbarLayout collapsingToolbarLayout, TabLayout filterTabs2, TextView noResultText2, ProgressBar progressBar2, RecyclerView recyclerView2, FloatingActionButton scrollTopButton2, SearchView searchView2, RecyclerView suggestRecyclerView2, RecyclerView wallpapersRecyclerView2) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout2;
        this.backButton = backButton2;
        this.cancelButton = cancelButton2;
        this.filterTabs = filterTabs2;
        this.noResultText = noResultText2;
        this.noResultTV = noResultText2;
        this.progressBar = progressBar2;
        this.recyclerView = recyclerView2;
        this.scrollTopButton = scrollTopButton2;
        this.searchView = searchView2;
        this.suggestRecyclerView = suggestRecyclerView2;
        this.suggestRv = suggestRecyclerView2;
        this.wallpapersRecyclerView = wallpapersRecyclerView2;
        this.wallpapersRv = wallpapersRecyclerView2;
    }
}
