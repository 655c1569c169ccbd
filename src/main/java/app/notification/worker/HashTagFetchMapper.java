package app.notification.worker;

import app.wallpaper.video.core.config.settings.AppPreferences;

import com.hd.hdvideo.wallpaper.data.api.ResponseModel;
import com.hd.hdvideo.wallpaper.services.worker.NotificationHashTagsWorker;

/**
 * Maps one hashtag string to a wallpaper request. The value "none" skips the hashtag query and
 * asks for the top-down list directly.
 */
public final class HashTagFetchMapper implements m.a.w.d {
    public final NotificationHashTagsWorker worker;

    public HashTagFetchMapper(NotificationHashTagsWorker worker) {
        this.worker = worker;
    }

    @Override
    public final Object a(Object obj) {
        NotificationHashTagsWorker worker = this.worker;
        String s = (String) obj;
        c.w.c.j_2.e(worker, "this$0");
        c.w.c.j_2.e(s, "it");
        AppPreferences urlBuilder = AppPreferences.shared;
        String topDownUrl = urlBuilder.getTopDownUrl(worker.storage.getGender());
        if (c.w.c.j_2.a(s, "none")) {
            return worker.api.getListWallpapersFromCategory(topDownUrl, 7200000L);
        }
        // Hashtag results are requested for page 1. TopDownFallbackMapper then swaps an empty
        // result for the top-down list, reusing the same expiry value.
        String hashTagsUrl = urlBuilder.getHashTagsUrl(s, worker.storage.getGender(), 1, true, true);
        m.a.o_2 onErrorReturnItem = worker.api.getListWallpapersFromCategory(hashTagsUrl, 7200000L).f(new TopDownFallbackMapper(worker, topDownUrl, 7200000L)).m(new ResponseModel(null, 1, null));
        c.w.c.j_2.d(onErrorReturnItem, "{\n                val url = WallpaperURLBuilder.shared.getHashTagsUrl(it, storage.gender,\n                    pageNumber = 1, isHashTag = true, isNotify = true)\n                api.getListWallpapersFromCategory(url, expiredTime).flatMap { res ->\n                    if (res.data.isEmpty()) {\n                        api.getListWallpapersFromCategory(urlTopDown, expiredTime)\n                    } else Single.just(res)\n                }.onErrorReturnItem(ResponseModel<WallpaperModel>())\n            }");
        return onErrorReturnItem;
    }
}
