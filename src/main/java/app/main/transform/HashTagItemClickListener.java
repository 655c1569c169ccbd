/*
 * Click handler bound to one HashTags item: it passes the view, index 0, that item and the banner
 * view type to the home adapter's hashtag callback.
 */
package app.main.transform;

import kotlin.jvm.functions.Function4;
import android.view.View;

import com.hd.hdvideo.wallpaper.data.model.HashTags;

public final class HashTagItemClickListener implements View.OnClickListener {
    public final HomeAdapter adapter;
    public final HashTags hashTag;

    public HashTagItemClickListener(final HomeAdapter homeAdapter, final HashTags hashTags) {
        this.adapter = homeAdapter;
        this.hashTag = hashTags;
    }

    @Override
    public final void onClick(final View view) {
        HomeAdapter adapter = this.adapter;
        HashTags hashTag = this.hashTag;
        Function4 onHashTagClick = adapter.getOnHashTagClick();
        // With no callback registered, the click is ignored.
        if (onHashTagClick != null) {
            // The index-based hashtag listeners pass viewTypeSpanAll, while this one passes
            // viewTypeBanner.
            onHashTagClick.invoke(view, 0, hashTag, adapter.viewTypeBanner);
        }
    }
}
