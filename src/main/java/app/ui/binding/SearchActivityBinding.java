/*
 * Concrete binding for the search screen that connects the SearchViewModel's query text LiveData
 * to the custom SearchView. The public constructor maps 13 slots: the id table fills slots 2 to
 * 12, the ConstraintLayout root takes slot 0 and the SearchView takes slot 1. Three dirty bits
 * drive rebinds. Bit 4 is set at construction, bit 2 by setViewModel, and bit 1 by onFieldChange
 * when the observed query text changes. executeBindings clears the bits under the lock. If any bit
 * was set, it re-registers local field 0 on the model's queryTextLiveData and passes that LiveData
 * to searchView.setTextChanged.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.hd.hdvideo.wallpaper.R;
import com.hd.hdvideo.wallpaper.ui.custom.SearchView;
import com.hd.hdvideo.wallpaper.ui.search.SearchViewModel;

import kotlin.jvm.internal.Intrinsics;

public class SearchActivityBinding extends SearchActivityBaseBinding {
    /**
     * Slot numbers must match the casts in the private constructor. For example, R.id.wallpapersRv
     * goes to slot 9, which becomes the base's wallpapersRecyclerView and wallpapersRv.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.collapsingToolbarLayout, 3);
        sViewsWithIds.put(R.id.backButton, 4);
        sViewsWithIds.put(R.id.cancel_button, 5);
        sViewsWithIds.put(R.id.filterTabs, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.progressBar, 8);
        sViewsWithIds.put(R.id.wallpapersRv, 9);
        sViewsWithIds.put(R.id.suggestRv, 10);
        sViewsWithIds.put(R.id.noResultTV, 11);
        sViewsWithIds.put(R.id.scrollTopButton, 12);
    }

    public long dirtyFlags;
    public final ConstraintLayout root;


    public SearchActivityBinding(DataBindingComponent bindingComponent, View root) {
        // 13 slots cover index 0 for the root, index 1 for the SearchView and the eleven table
        // entries at 2 to 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sViewsWithIds));
    }

    // Receives the views mapped once from the layout.
    private SearchActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves the single observer slot that executeBindings uses for the
        // query text LiveData.
        super(bindingComponent, root, 1, (AppBarLayout) bindings[2], (ImageButton) bindings[4], (TextView) bindings[5], (CollapsingToolbarLayout) bindings[3], (TabLayout) bindings[6], (TextView) bindings[11], (ProgressBar) bindings[8], (RecyclerView) bindings[7], (FloatingActionButton) bindings[12], (SearchView) bindings[1], (RecyclerView) bindings[10], (RecyclerView) bindings[9]);
        this.dirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.root = constraintLayout;
        // The root and the SearchView have their binding tags cleared after mapping; the id-mapped
        // views carry none.
        constraintLayout.setTag(null);
        this.searchView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 4 is the initial-bind bit, separate from bit 1 for the query text and bit 2 for
            // the view model.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the only registered observable, the query text LiveData, so the
                // cast is made only for that id.
                return onChangeViewModelQueryText((MutableLiveData<String>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelQueryText(MutableLiveData<String> liveData, int fieldId) {
        // Only fieldId 0, the whole-value change, marks the binding dirty; returning true lets the
        // base class schedule the rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setViewModel(SearchViewModel searchViewModel) {
        this.viewModel = searchViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // Tells property callbacks registered on this binding that the view model changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        String str;
        MutableLiveData<String> liveData;
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SearchViewModel searchViewModel = this.viewModel;
        // Example: after setViewModel the flags are 2, and 2 & 7 is nonzero, so the LiveData is
        // fetched and registered. With a null model, null is registered instead, which drops the
        // earlier observer.
        if ((flags & 7) != 0) {
            if (searchViewModel != null) {
                liveData = searchViewModel.queryTextLiveData;
            } else {
                liveData = null;
            }
            // Observe the query text in local field 0, dropping any observer of an earlier live data.
            updateLiveDataRegistration(0, liveData);
            if (liveData != null) {
                str = liveData.getValue();
            } else {
                str = null;
            }
        } else {
            str = null;
            liveData = null;
        }
        if ((flags & 7) != 0) {
            // Kotlin's parameter check: it throws NullPointerException naming "view" if searchView
            // is null.
            Intrinsics.checkNotNullParameter(this.searchView, "view");
            // The LiveData itself, not its current value, is handed over, so the SearchView works
            // with the observable; null is passed when no model is set.
            this.searchView.setTextChanged(liveData);
        }
    }
}
