package app.notification.worker;

import com.hd.hdvideo.wallpaper.data.api.ResponseModel;
import com.hd.hdvideo.wallpaper.services.worker.NotificationHashTagsWorker;

/**
 * Applied to the hashtag response. An empty data list triggers a second request to urlTopDown with
 * the same expiry. A non-empty response is wrapped and passed through unchanged.
 */
public final class TopDownFallbackMapper implements m.a.w.d {
    public final long expiredTime;
    public final String urlTopDown;
    public final NotificationHashTagsWorker worker;

    public TopDownFallbackMapper(NotificationHashTagsWorker worker, String urlTopDown, long expiredTime) {
        this.worker = worker;
        this.urlTopDown = urlTopDown;
        this.expiredTime = expiredTime;
    }

    @Override
    public final Object a(Object obj) {
        NotificationHashTagsWorker worker = this.worker;
        String urlTopDown = this.urlTopDown;
        long expiredTime = this.expiredTime;
        ResponseModel responseModel = (ResponseModel) obj;
        c.w.c.j_2.e(worker, "this$0");
        c.w.c.j_2.e(urlTopDown, "$urlTopDown");
        c.w.c.j_2.e(responseModel, "res");
        if (responseModel.getData().isEmpty()) {
            return worker.api.getListWallpapersFromCategory(urlTopDown, expiredTime);
        }
        m.a.x.e.e.j_2 just = new m.a.x.e.e.j_2<>(responseModel);
        c.w.c.j_2.d(just, "just(res)");
        return just;
    }
}
