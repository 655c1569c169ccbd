/*
 * Click handler for the third hashtag in a home row: it passes the view, index 2, the list's third
 * entry and the span-all view type to the adapter's hashtag callback.
 */
package app.main.transform;

import kotlin.jvm.functions.Function4;
import android.view.View;

import java.util.List;

public final class ThirdHashTagClickListener implements View.OnClickListener {
    public final HomeAdapter adapter;
    public final List hashTags;

    public ThirdHashTagClickListener(final HomeAdapter homeAdapter, final List list) {
        this.adapter = homeAdapter;
        this.hashTags = list;
    }

    @Override
    public final void onClick(final View view) {
        HomeAdapter adapter = this.adapter;
        List hashTags = this.hashTags;
        Function4 onHashTagClick = adapter.getOnHashTagClick();
        // With no callback registered, the click is ignored.
        if (onHashTagClick != null) {
            // The list must hold at least three entries, or get(2) throws.
            onHashTagClick.invoke(view, 2, hashTags.get(2), adapter.viewTypeSpanAll);
        }
    }
}
