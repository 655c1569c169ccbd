/*
 * Per-item click listener for SearchAdapter. It captures the item's position and hashtag when the
 * item is bound and forwards each click to the adapter's onItemClick callback.
 */
package app.search;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import app.ui.adapter.BaseListAdapter;


import com.hd.hdvideo.wallpaper.data.model.HashTags;

public final class SearchHashTagClickListener implements View.OnClickListener {
    public final SearchAdapter adapter;
    public final int position;
    public final HashTags item;

    public SearchHashTagClickListener(SearchAdapter searchAdapter, int position, HashTags hashTags) {
        this.adapter = searchAdapter;
        this.position = position;
        this.item = hashTags;
    }

    @Override
    public final void onClick(View view) {
        BaseListAdapter baseListAdapter = this.adapter;
        int position = this.position;
        HashTags hashTags = this.item;
        Intrinsics.checkNotNullParameter(baseListAdapter, "this$0");
        Intrinsics.checkNotNullParameter(hashTags, "$currentItem");
        // The callback is read at click time, so a callback set after binding still applies. With
        // no callback set, the click is ignored.
        Function3 callback = baseListAdapter.onItemClick;
        if (callback != null) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            // The callback receives the clicked view, the position captured at bind time (boxed)
            // and the hashtag, in that order.
            callback.invoke(view, Integer.valueOf(position), hashTags);
        }
    }
}
