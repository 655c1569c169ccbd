/*
 * Starts loading one home page from a triple of image hash tags, video hash tags and a third value
 * that is passed through to CombineListsFunction. The video side does one of four things: fetches
 * more through WallpaperListLoader, reuses pendingPhotos, falls back once to the bundled videos,
 * or yields an empty list. The image side either requests a new image page through
 * PairWithPageFunction, LoadImageWallpapersFunction and WallpaperListMapper, or reuses
 * remainingItems. The two Singles are zipped, so the page is emitted only after both succeed, and
 * an error on either side fails the whole page.
 */
package app.main.transform;

import app.config.AppConfig;
import app.wallpaper.setter.WallpaperSetter;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.hd.hdvideo.wallpaper.ui.main.fragment.MainFragmentViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleJust;

public final class LoadWallpapersFunction implements Function {
    public final MainFragmentViewModel viewModel;

    public LoadWallpapersFunction(MainFragmentViewModel mainFragmentViewModel) {
        this.viewModel = mainFragmentViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        Single videoSingle;
        MainFragmentViewModel mainFragmentViewModel = this.viewModel;
        Triple triple = (Triple) obj;
        Intrinsics.checkNotNullParameter(mainFragmentViewModel, "this$0");
        Intrinsics.checkNotNullParameter(triple, "it");
        // The triple's second value holds the video hash tags and its first holds the image ones;
        // swapping them would send each set to the wrong request.
        String videoHashTags = (String) triple.getSecond();
        // Without live wallpaper support, no videos are loaded and the video side is an empty
        // list.
        if (WallpaperSetter.INSTANCE.isLiveSupported()) {
            // A fetch is made only while the server is active and fewer than pageSize items are
            // pending; with pageSize 10, 4 pending items trigger a fetch and 10 do not.
            if (AppConfig.commonInfo.isActiveServer() && mainFragmentViewModel.pendingPhotos.size() < mainFragmentViewModel.pageSize) {
                // The pending items are copied into a new list, so later changes to pendingPhotos
                // do not alter what this page receives.
                Pair pair = new Pair<>(videoHashTags, CollectionsKt.toMutableList(mainFragmentViewModel.pendingPhotos));
                videoSingle = new SingleJust<>(pair).flatMap(new WallpaperListLoader(mainFragmentViewModel));
            } else {
                List list;
                if (!mainFragmentViewModel.pendingPhotos.isEmpty()) {
                    list = CollectionsKt.toMutableList(mainFragmentViewModel.pendingPhotos);
                } else if (!mainFragmentViewModel.canLoadMoreVideos) {
                    mainFragmentViewModel.canLoadMoreVideos = true;
                    list = mainFragmentViewModel.readVideosCache();
                } else {
                    list = new ArrayList<>();
                }
                videoSingle = Single.just(list);
            }
            Intrinsics.checkNotNullExpressionValue(videoSingle, "{\n            if (RemoteConfig.commonInfo.isActiveServer && videoWallpaperModels.size < maxNumberOfVideo) {\n                Single.just(Pair(bestHashTagsVideo, videoWallpaperModels.toMutableList())).flatMap { res ->\n                    apiClient.getListWallpapersFromCategory(\n                        WallpaperURLBuilder.shared.getVideoUrlDefault(\n                            pageNumber = localStorage.pageNumberVideo.toString(),\n                            gender = localStorage.gender,\n                            hashTags = res.first\n                        )\n                    ).onErrorReturn {\n                        if (!hasLoadDefaultVideo) {\n                            hasLoadDefaultVideo = true\n                            ResponseModel(defaultVideos)\n                        }\n                        else ResponseModel()\n                    }.map {\n                        localStorage.pageNumberVideo++\n                        val result = mutableListOf<WallpaperModel>()\n                        result.addAll(res.second)\n                        result.addAll(it.data.toMutableList())\n                        if (result.isEmpty() && !hasLoadDefaultVideo) {\n                            hasLoadDefaultVideo = true\n                            defaultVideos\n                        } else {\n                            result\n                        }\n                    }\n                }\n            } else {\n                Single.just(if (videoWallpaperModels.isNotEmpty()) {\n                    videoWallpaperModels.toMutableList()\n                } else if (!hasLoadDefaultImage){\n                    hasLoadDefaultImage = true\n                    defaultVideos\n                } else mutableListOf())\n            }\n        }");
        } else {
            // A fresh empty list is emitted so the zip still receives a video value and can
            // complete.
            ArrayList arrayList = new ArrayList<>();
            SingleJust singleJust = new SingleJust<>(arrayList);
            Intrinsics.checkNotNullExpressionValue(singleJust, "just(mutableListOf())");
            videoSingle = singleJust;
        }
        String imageHashTags = (String) triple.getFirst();
        Single imageSingle;
        String message;
        // Images are requested only when fewer items remain than pageSize times insertInterval;
        // with pageSize 10 and insertInterval 3, 29 remaining items trigger a request and 30 do
        // not.
        if (mainFragmentViewModel.remainingItems.size() < mainFragmentViewModel.pageSize * mainFragmentViewModel.insertInterval) {
            // Fails at once with "item is null", because a Single cannot emit a null value.
            Objects.requireNonNull(imageHashTags, "item is null");
            // The chain pairs the tags with the stored wall page number, issues the image request
            // with its fallback, then maps the response into a wallpaper list.
            imageSingle = new SingleJust<>(imageHashTags).map(new PairWithPageFunction(mainFragmentViewModel)).flatMap(new LoadImageWallpapersFunction(mainFragmentViewModel)).map(new WallpaperListMapper(mainFragmentViewModel));
            message = "{\n            Single.just(bestHashTags).map {\n                Pair(it, localStorage.pageNumberWall.toString())\n            }.flatMap { data ->\n                    val url =  WallpaperURLBuilder.shared.getImageUrlDefault(data.second, localStorage.gender, hashTags = data.first)\n                    val task = if (hasLoadDefaultImage) apiClient.getListWallpapers(url)\n                    else {\n                        val url2 = WallpaperURLBuilder.shared.urlDefaultInfo2.plus(\"?country=\")\n                            .plus(RemoteConfig.countryName).plus(\"&page=\").plus(data.second)\n                        apiClient.getListWallpapers(url)\n                            .onErrorResumeNext(apiClient.getListWallpapers(url2).doAfterSuccess {\n                                if (it.ServerInfo.firstOrNull()?.wallpapers?.isNotEmpty() == true) {\n                                    hasLoadDefaultImage = true\n                                }\n                            })\n                    }\n                    task\n                    .map { res ->\n                            val check = res.ServerInfo.firstOrNull()?.wallpapers?.isEmpty() ?: false\n                            if (res.ServerInfo.isEmpty() || check) {\n                                if (!hasLoadDefaultImage) {\n                                    hasLoadDefaultImage = true\n                                    val model = ServerInfoModel()\n                                    val m = ListWallpapersModel()\n                                    m.country = RemoteConfig.countryName.toLowerCase(Locale.ENGLISH)\n                                    m.wallpapers = defaultImages\n                                    m.pageId = (localStorage.pageNumberWall + 1).toString()\n                                    model.ServerInfo = mutableListOf(m)\n                                    model\n                                } else res\n                            } else res\n                        }\n                }\n                .map { res ->\n                    val lang = RemoteConfig.countryName.toLowerCase(Locale.ENGLISH)\n                    val langDefault = RemoteConfig.DEFAULT_LANG.toLowerCase(Locale.ENGLISH)\n                    val list =\n                        res.ServerInfo.filter { it.country == lang || it.country == langDefault }\n                    val pageNumber = list.firstOrNull()?.pageId\n                    localStorage.pageNumberWall = pageNumber?.toIntOrNull() ?: localStorage.pageNumberWall + 1\n                    val listWallpapers = list.flatMap { it.wallpapers }.toMutableList()\n                    if (!AppConfig.isLowMemory && RemoteConfig.commonInfo.isSupportedDevice) {\n                        listHashTags = listHashTags + list.flatMap { it.listHashTags }\n                    }\n                    val result = mutableListOf<WallpaperModel>()\n                    result.addAll(imageWallpaperModels)\n                    result.addAll(listWallpapers)\n                    result\n                }\n        }";
        } else {
            // Single.just emits the remainingItems list object itself rather than a copy.
            imageSingle = Single.just(mainFragmentViewModel.remainingItems);
            message = "just(imageWallpaperModels)";
        }
        // Both message strings only label the exception thrown if imageSingle were null.
        Intrinsics.checkNotNullExpressionValue(imageSingle, message);
        // Video and image pages are loaded side by side and merged into one page
        return Single.zip(videoSingle, imageSingle, new CombineListsFunction(triple, mainFragmentViewModel));
    }
}
