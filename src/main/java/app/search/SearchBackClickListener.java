/*
 * Click handler for the search screen's back control. It delegates every click to
 * SearchFragment.onBackPressed.
 */
package app.search;

import kotlin.jvm.internal.Intrinsics;
import android.os.Parcelable;
import android.view.View;


public final class SearchBackClickListener implements View.OnClickListener {
    public final SearchFragment fragment;

    public SearchBackClickListener(SearchFragment searchFragment) {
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
