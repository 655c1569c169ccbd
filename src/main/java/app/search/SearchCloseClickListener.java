package app.search;

import kotlin.jvm.internal.Intrinsics;
import android.os.Parcelable;
import android.view.View;


/**
 * Click handler for the search screen's close control. Like the back listener, it delegates every
 * click to SearchFragment.onBackPressed.
 */
public final class SearchCloseClickListener implements View.OnClickListener {
    public final SearchFragment fragment;

    public SearchCloseClickListener(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override
    public final void onClick(View view) {
        SearchFragment searchFragment = this.fragment;
        Parcelable parcelable = SearchFragment.savedListState;
        Intrinsics.checkNotNullParameter(searchFragment, "this$0");
        searchFragment.onBackPressed();
    }
}
