package app.search;

import com.hd.hdvideo.wallpaper.data.model.HashTags;

// Matches the top-download hashtag.
public final class TopDownFilter extends c.w.c.k_2 implements c.w.b.l_2 {
    public static final TopDownFilter INSTANCE = new TopDownFilter();

    public TopDownFilter() {
        super(1);
    }

    /**
     * Predicate that returns true only for the top-download tag. It is stateless, so one shared
     * instance serves all callers.
     */
    @Override
    public Object d(Object hashTags) {
        HashTags tg = (HashTags)hashTags;
        c.w.c.j_2.e(tg, "hashTags");
        return tg.isTopDown();
    }
}
