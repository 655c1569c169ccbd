package app.search;

import c.w.c.j_2;

import com.hd.hdvideo.wallpaper.data.api.ResponseModel;

/**
 * Stateless, so one shared instance is used. Pairs the two responses' data lists, with the first
 * response first.
 */
public final class SearchResponsePairZipper implements m.a.w.b_2 {
    public static final SearchResponsePairZipper INSTANCE = new SearchResponsePairZipper();

    @Override
    public final Object a(Object obj, Object obj2) {
        ResponseModel firstResponse = (ResponseModel) obj;
        ResponseModel secondResponse = (ResponseModel) obj2;
        j_2.e(firstResponse, "t1");
        j_2.e(secondResponse, "t2");
        return new c.j_2<>(firstResponse.getData(), secondResponse.getData());
    }
}
