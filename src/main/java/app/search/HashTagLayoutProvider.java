/*
 * Layout chooser handed to BindingAdapter. Whatever view type it receives, it returns the
 * suggestion item layout, so all hashtag rows share one layout.
 */
package app.search;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.hd.hdvideo.wallpaper.R;

// Gives the same item layout for every view type.
public final class HashTagLayoutProvider extends Lambda<Integer> implements Function1<Integer, Integer> {
    public static final HashTagLayoutProvider INSTANCE = new HashTagLayoutProvider();

    public HashTagLayoutProvider() {
        super(1);
    }

    @Override
    public Integer invoke(Integer int_position) {
        ((Number)int_position).intValue();
        return R.layout.item_suggest_search;
    }


}
