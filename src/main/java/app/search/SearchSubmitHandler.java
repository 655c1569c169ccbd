/*
 * Handles text submitted in the search view. It reports a keyword search, saves history, updates
 * the no-result text, runs a non-top-download search with no tag object, and then picks the search
 * source.
 */
package app.search;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import android.widget.TextView;

import app.ui.binding.SearchActivityBaseBinding;
import app.ui.bindingadapter.AppExtensionsKt;
import app.wallpaper.analytics.EventReporter;
import app.wallpaper.analytics.SearchEvent;
import app.wallpaper.analytics.TrendSource;
import com.hd.hdvideo.wallpaper.ui.search.SearchViewModel;

// Runs a keyword search for the submitted text.
public final class SearchSubmitHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final SearchFragment fragment;

    public SearchSubmitHandler(SearchFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(String str) {
        String it = (String)str;
        Intrinsics.checkNotNullParameter(it, "it");

        // The keyword report comes first. The history save then stores the submitted text, the
        // view's current text and id 0.
        EventReporter.instance.trackKeywordSearch(SearchEvent.SearchWithKeyWord, it);
        ((SearchViewModel)fragment.getViewModel()).saveSearchHistory(it, ((SearchActivityBaseBinding)fragment.getBinding()).searchView.getText(), 0L);
        TextView noResultTV = ((SearchActivityBaseBinding)fragment.getBinding()).noResultText;
        Intrinsics.checkNotNullExpressionValue(noResultTV, "dataBinding.noResultTV");
        AppExtensionsKt.setViewVisibleOrGone(noResultTV, ((SearchViewModel)fragment.getViewModel()).searchAdapter.getContentCount() != 0);
        fragment.searchHashTag(it, false, null);

        // Defaults to SEARCH_RESULT. If the submitted text equals the view's current hashtag, for
        // example both "#cat" after a tag tap, it becomes HASH_TAG_SEARCH_TREND; areEqual also
        // treats two nulls as equal.
        fragment.searchType = TrendSource.SEARCH_RESULT;
        if (Intrinsics.areEqual(it, ((SearchActivityBaseBinding)fragment.getBinding()).searchView.getCurrentHashTags())) {
            fragment.searchType = TrendSource.HASH_TAG_SEARCH_TREND;
        }

        return Unit.INSTANCE;
    }
}
