/*
 * Second stage of the hashtag wallpaper request, chained by HashTagFetchMapper through flatMap. A
 * response whose data is non-empty is passed on unchanged. An empty one triggers a new request to
 * the top-down URL captured at construction, with the same expiry value.
 */
package app.notification.worker;

import com.hd.hdvideo.wallpaper.data.api.ResponseModel;
import com.hd.hdvideo.wallpaper.data.model.WallpaperModel;
import com.hd.hdvideo.wallpaper.services.worker.NotificationHashTagsWorker;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class TopDownFallbackMapper implements Function<Object, Single<ResponseModel<WallpaperModel>>> {
    public final long expiredTime;
    public final String urlTopDown;
    public final NotificationHashTagsWorker worker;

    public TopDownFallbackMapper(NotificationHashTagsWorker worker, String urlTopDown, long expiredTime) {
        this.worker = worker;
        this.urlTopDown = urlTopDown;
        this.expiredTime = expiredTime;
    }

    @Override
    public final Single<ResponseModel<WallpaperModel>> apply(Object obj) {
        NotificationHashTagsWorker worker = this.worker;
        String urlTopDown = this.urlTopDown;
        long expiredTime = this.expiredTime;
        ResponseModel responseModel = (ResponseModel) obj;
        Intrinsics.checkNotNullParameter(worker, "this$0");
        Intrinsics.checkNotNullParameter(urlTopDown, "$urlTopDown");
        Intrinsics.checkNotNullParameter(responseModel, "res");
        // A tag with zero results gives an empty data list, so the worker still receives the
        // top-down wallpapers instead of nothing.
        if (responseModel.getData().isEmpty()) {
            return worker.api.getListWallpapersFromCategory(urlTopDown, expiredTime);
        }
        // Wrapping the response in Single.just lets both branches return a Single, as flatMap
        // requires.
        Single<ResponseModel<WallpaperModel>> just = Single.<ResponseModel<WallpaperModel>>just(responseModel);
        Intrinsics.checkNotNullExpressionValue(just, "just(res)");
        return just;
    }
}
