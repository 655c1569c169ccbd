package app.search;

import app.ui.binding.SearchActivityBaseBinding;
import app.wallpaper.analytics.AnalyticsTracker;
import app.wallpaper.analytics.EventReporter;
import app.wallpaper.analytics.SearchEvent;
import com.hd.hdvideo.wallpaper.data.model.HashTags;

// Fills the search view with the clicked hashtag.
public final class HashTagClickHandler extends c.w.c.k_2 implements c.w.b.p_2 {
    public final SearchFragment fragment;

    public HashTagClickHandler(SearchFragment fragment) {
        super(2);
        this.fragment = fragment;
    }


    @Override
    public Object g(Object item, Object position) {
        HashTags tag = (HashTags)item;
        ((Number)position).intValue();
        c.w.c.j_2.e(tag, "item");
        ((SearchActivityBaseBinding)fragment.getBinding()).searchView.setText(tag.getName());
        ((SearchActivityBaseBinding)fragment.getBinding()).searchView.setCurrentHashTags(tag.getHashTag());
        EventReporter.instance.trackSimpleEvent(SearchEvent.SearchWithHashTag);
        AnalyticsTracker.instance.logHashTagEvent("e2_search_with_hashtag", tag, null);
        return c.q_2.a;
    }
}
