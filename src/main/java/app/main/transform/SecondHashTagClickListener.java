/*
 * Click handler for the second hashtag in a home row: it passes the view, index 1, the list's
 * second entry and the span-all view type to the adapter's hashtag callback.
 */
package app.main.transform;

import kotlin.jvm.functions.Function4;
import android.view.View;

import java.util.List;

public final class SecondHashTagClickListener implements View.OnClickListener {
    public final HomeAdapter adapter;
    public final List hashTags;

    public SecondHashTagClickListener(final HomeAdapter homeAdapter, final List list) {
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
            // The list must hold at least two entries, or get(1) throws.
            onHashTagClick.invoke(view, 1, hashTags.get(1), adapter.viewTypeSpanAll);
        }
    }
}
