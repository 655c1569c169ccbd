/*
 * Click listener for a HashTagAdapter row. It routes the click by item kind: history entries go to
 * onItemDelete, and all other items go to onItemClick2.
 */
package app.search;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;


import com.hd.hdvideo.wallpaper.data.model.HashTags;

public final class SearchHashTagItemClickListener implements View.OnClickListener {
    public final HashTags item;
    public final HashTagAdapter adapter;
    public final int position;

    public SearchHashTagItemClickListener(HashTags hashTags, HashTagAdapter hashTagAdapter, int position) {
        this.item = hashTags;
        this.adapter = hashTagAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        HashTags hashTags = this.item;
        HashTagAdapter hashTagAdapter = this.adapter;
        int position = this.position;
        Intrinsics.checkNotNullParameter(hashTags, "$item");
        Intrinsics.checkNotNullParameter(hashTagAdapter, "this$0");
        // isHistory is read when the click happens. Either callback receives the item and its
        // bound position, and a callback that is null makes the click a no-op.
        Function2 callback = hashTags.isHistory ? hashTagAdapter.onItemDelete : hashTagAdapter.onItemClick2;
        if (callback != null) {
            callback.invoke(hashTags, Integer.valueOf(position));
        }
    }
}
