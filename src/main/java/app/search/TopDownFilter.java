/*
 * Stateless predicate, shared through INSTANCE, that returns a boxed Boolean telling whether a
 * hashtag is a top-download tag.
 */
package app.search;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import com.hd.hdvideo.wallpaper.data.model.HashTags;

// Matches the top-download hashtag.
public final class TopDownFilter extends Lambda implements Function1 {
    public static final TopDownFilter INSTANCE = new TopDownFilter();

    public TopDownFilter() {
        super(1);
    }

    @Override
    public Object invoke(Object hashTags) {
        HashTags tg = (HashTags)hashTags;
        // A null tag throws instead of returning false.
        Intrinsics.checkNotNullParameter(tg, "hashTags");
        return tg.isTopDown();
    }
}
