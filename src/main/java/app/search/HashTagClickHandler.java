/*
 * Two-argument click callback for a hashtag. It copies the tag's name and hashtag into the search
 * view, then reports a hashtag search to both analytics trackers.
 */
package app.search;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.ui.binding.SearchActivityBaseBinding;
import app.wallpaper.analytics.AnalyticsTracker;
import app.wallpaper.analytics.EventReporter;
import app.wallpaper.analytics.SearchEvent;
import com.hd.hdvideo.wallpaper.data.model.HashTags;

// Fills the search view with the clicked hashtag.
public final class HashTagClickHandler extends Lambda<Unit> implements Function2<HashTags, Integer, Unit> {
    public final SearchFragment fragment;

    public HashTagClickHandler(SearchFragment fragment) {
        super(2);
        this.fragment = fragment;
    }


    @Override
    public Unit invoke(HashTags item, Integer position) {
        HashTags tag = (HashTags)item;
        ((Number)position).intValue();
        // The position is only unboxed above, which throws on null, and the item is null-checked
        // here before its name is read.
        Intrinsics.checkNotNullParameter(tag, "item");
        ((SearchActivityBaseBinding)fragment.getBinding()).searchView.setText(tag.getName());
        ((SearchActivityBaseBinding)fragment.getBinding()).searchView.setCurrentHashTags(tag.getHashTag());
        // Both reports fire on every click, and the hashtag event carries the tag with a null
        // source.
        EventReporter.instance.trackSimpleEvent(SearchEvent.SearchWithHashTag);
        AnalyticsTracker.instance.logHashTagEvent("e2_search_with_hashtag", tag, null);
        return Unit.INSTANCE;
    }
}
