/*
 * Maps one hashtag string to a wallpaper-list request for the stored gender. The value "none" goes
 * straight to the top-down list. Any other tag queries that tag's list first.
 * TopDownFallbackMapper falls back to the top-down list when that result is empty, and any error
 * becomes an empty ResponseModel.
 */
package app.notification.worker;

import app.wallpaper.video.core.config.settings.AppPreferences;

import com.hd.hdvideo.wallpaper.data.api.ResponseModel;
import com.hd.hdvideo.wallpaper.data.model.WallpaperModel;
import com.hd.hdvideo.wallpaper.services.worker.NotificationHashTagsWorker;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class HashTagFetchMapper implements Function<Object, Single<ResponseModel<WallpaperModel>>> {
    public final NotificationHashTagsWorker worker;

    public HashTagFetchMapper(NotificationHashTagsWorker worker) {
        this.worker = worker;
    }

    @Override
    public final Single<ResponseModel<WallpaperModel>> apply(Object obj) {
        NotificationHashTagsWorker worker = this.worker;
        // The RxJava Function is typed on Object, so the tag is cast here; a non-String element
        // throws ClassCastException.
        String s = (String) obj;
        Intrinsics.checkNotNullParameter(worker, "this$0");
        Intrinsics.checkNotNullParameter(s, "it");
        AppPreferences urlBuilder = AppPreferences.shared;
        // The top-down URL is built before branching because both the "none" path and the
        // empty-result fallback need it.
        String topDownUrl = urlBuilder.getTopDownUrl(worker.storage.getGender());
        if (Intrinsics.areEqual(s, "none")) {
            // This branch has no onErrorReturnItem, so a failure of this request reaches the
            // subscriber as an error.
            return worker.api.getListWallpapersFromCategory(topDownUrl, 7200000L);
        }
        // Asks for page 1 of the tag's results with both boolean flags set to true.
        String hashTagsUrl = urlBuilder.getHashTagsUrl(s, worker.storage.getGender(), 1, true, true);
        // onErrorReturnItem sits after flatMap, so it covers failures of both the hashtag request
        // and the top-down fallback request.
        Single<ResponseModel<WallpaperModel>> onErrorReturnItem = worker.api.getListWallpapersFromCategory(hashTagsUrl, 7200000L).flatMap(new TopDownFallbackMapper(worker, topDownUrl, 7200000L)).onErrorReturnItem(new ResponseModel<>());
        Intrinsics.checkNotNullExpressionValue(onErrorReturnItem, "{\n                val url = WallpaperURLBuilder.shared.getHashTagsUrl(it, storage.gender,\n                    pageNumber = 1, isHashTag = true, isNotify = true)\n                api.getListWallpapersFromCategory(url, expiredTime).flatMap { res ->\n                    if (res.data.isEmpty()) {\n                        api.getListWallpapersFromCategory(urlTopDown, expiredTime)\n                    } else Single.just(res)\n                }.onErrorReturnItem(ResponseModel<WallpaperModel>())\n            }");
        return onErrorReturnItem;
    }
}
