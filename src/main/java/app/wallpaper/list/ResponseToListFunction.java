package app.wallpaper.list;

import com.hd.hdvideo.wallpaper.data.api.ResponseModel;

public final class ResponseToListFunction implements m.a.w.d {
    public static final ResponseToListFunction instance = new ResponseToListFunction();

    @Override
    public final Object a(Object o) {
        // hasNext and the other response fields are dropped; only the data list passes on.
        ResponseModel response = (ResponseModel) o;
        c.w.c.j_2.e(response, "it");
        return response.getData();
    }
}
