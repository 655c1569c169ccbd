/*
 * Handles a tap on a hashtag in the results. It fills the search view, runs the search, saves the
 * search to history, then sets the search source and reports it. The searched text is the tag's
 * hashtag, or its name when the hashtag is null, and that same text drives the view, the search
 * and the history entry. Because of the branch order, top downloads take precedence over trending.
 */
package app.search;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import android.view.View;

import app.wallpaper.analytics.AnalyticsTracker;
import app.wallpaper.analytics.EventReporter;
import app.wallpaper.analytics.SearchEvent;
import app.wallpaper.analytics.TrendSource;
import app.ui.binding.SearchActivityBaseBinding;
import com.hd.hdvideo.wallpaper.data.model.HashTags;
import com.hd.hdvideo.wallpaper.ui.search.SearchViewModel;

// Opens a search for the clicked hashtag and reports where it came from.
public final class HashTagItemClickHandler extends Lambda<Unit> implements Function3<View, Integer, HashTags, Unit> {
    public final SearchFragment fragment;

    public HashTagItemClickHandler(SearchFragment fragment) {
        super(3);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(View view, Integer int_value, HashTags tag) {
        View it = (View)view;
        ((Number)int_value).intValue();
        HashTags hashTag = (HashTags)tag;
        Intrinsics.checkNotNullParameter(it, "$noName_0");
        Intrinsics.checkNotNullParameter(hashTag, "data");
        ((SearchActivityBaseBinding)fragment.getBinding()).searchView.setText(hashTag.getName());
        // Example: a tag whose hashtag is null and whose name is "Nature" shows, searches and
        // saves "Nature".
        String susText = hashTag.getHashtag();
        if (susText == null) {
            susText = hashTag.getName();
        }

        ((SearchActivityBaseBinding)fragment.getBinding()).searchView.setCurrentHashTags(susText);
        // searchType is assigned only after this call and the history save, so any read of
        // searchType inside searchHashTag sees the previous value; WallpaperClickHandler later
        // reads the new one.
        fragment.searchHashTag(susText, hashTag.isTopDown(), hashTag);
        ((SearchViewModel)fragment.getViewModel()).saveSearchHistory(susText, hashTag.getName(), hashTag.getId());
        if (hashTag.isTopDown()) {
            fragment.searchType = TrendSource.TOP_DOWNLOAD;
            EventReporter.instance.trackEvent(SearchEvent.SearchByTopDownload);
            EventReporter.instance.trackScreen(fragment.getActivity(), "TOP_DOWNLOAD");
        } else if (hashTag.isTopTrending()) {
            fragment.searchType = TrendSource.TRENDING;
            EventReporter.instance.trackSimpleEvent(SearchEvent.OpenTrendingFromSearch);
            AnalyticsTracker.INSTANCE.logEvent("e2_open_trending", new kotlin.Pair<>("fromui", "search"));
            // The screen name here is searchType.name(), which is TRENDING after the assignment
            // above.
            EventReporter.instance.trackScreen(fragment.getActivity(), fragment.searchType.name());
        } else {
            fragment.searchType = TrendSource.HASH_TAG_SEARCH_TREND;
            AnalyticsTracker.instance.logHashTagEvent("e2_open_hashtag_list", hashTag, "search");
            EventReporter.instance.trackSimpleEvent(SearchEvent.OpenHashTagsSearchTrend);
            EventReporter.instance.trackScreen(fragment.getActivity(), "HASH_TAG_SEARCH_TREND");
        }
        return Unit.INSTANCE;
    }
}
