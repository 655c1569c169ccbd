package app.search;

import android.view.View;

import app.ui.adapter.BaseListAdapter;

import c.w.c.j_2;

import com.hd.hdvideo.wallpaper.data.model.HashTags;

/**
 * Forwards a tag click to the adapter's onItemClick with the view, the bound position and the
 * item. Nothing happens when no callback is set.
 */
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
        j_2.e(baseListAdapter, "this$0");
        j_2.e(hashTags, "$currentItem");
        c.w.b.q_2 callback = baseListAdapter.onItemClick;
        if (callback != null) {
            j_2.d(view, "it");
            // The position is the one captured when the listener was created.
            callback.b(view, Integer.valueOf(position), hashTags);
        }
    }
}
