/*
 * Builds and starts the request for one page of image wallpapers. It takes a pair of hash tags and
 * page number and fills the image url template from AppPreferences with the encoded tags, query
 * parameter, page, language, stored gender and country code. It then requests that url through
 * apiClient. Unless canLoadMoreVideos is set, a failed request is retried against the default-info
 * url for the same page. The response from either url is then mapped by DefaultWallpaperMapper.
 */
package app.main.transform;

import app.config.AppConfig;
import app.wallpaper.video.core.config.settings.AppPreferences;
import app.ui.bindingadapter.AppExtensionsKt;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import com.hd.hdvideo.wallpaper.App;
import com.hd.hdvideo.wallpaper.ui.main.fragment.MainFragmentViewModel;

import io.reactivex.Single;
import io.reactivex.functions.Function;

public final class LoadImageWallpapersFunction implements Function {
    public final MainFragmentViewModel viewModel;

    public LoadImageWallpapersFunction(MainFragmentViewModel mainFragmentViewModel) {
        this.viewModel = mainFragmentViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        Single single;
        MainFragmentViewModel mainFragmentViewModel = this.viewModel;
        Pair pair = (Pair) obj;
        Intrinsics.checkNotNullParameter(mainFragmentViewModel, "this$0");
        Intrinsics.checkNotNullParameter(pair, "data");
        AppPreferences appPreferences = AppPreferences.INSTANCE;
        // The page number arrives as text, as PairWithPageFunction produces it, and goes into both
        // urls unchanged.
        String pageNumber = (String) pair.getSecond();
        String gender = mainFragmentViewModel.localStorage.getGender();
        Object first = pair.getFirst();
        Intrinsics.checkNotNullExpressionValue(first, "data.first");
        String hashTags = (String) first;
        Intrinsics.checkNotNullParameter(pageNumber, "pageNumber");
        Intrinsics.checkNotNullParameter(gender, "gender");
        Intrinsics.checkNotNullParameter(hashTags, "hashTags");
        String urlPrefix = appPreferences.urlPrefix;
        String urlFormat = appPreferences.imageUrlFormat;
        // The argument order must match the placeholders of imageUrlFormat; only the hash tags
        // pass through urlEncode, and every other value is inserted as given.
        String url = urlPrefix + String.format(urlFormat, new Object[]{AppExtensionsKt.urlEncode(hashTags), appPreferences.imageQueryParam, pageNumber, appPreferences.getLanguage(), gender, AppConfig.Companion.getCountryCode(App.getAppContext())});
        // When canLoadMoreVideos is set, only the main url is requested. Otherwise a failure there
        // resumes with the default-info request, and ServerInfoConsumer runs after that
        // request succeeds.
        if (mainFragmentViewModel.canLoadMoreVideos) {
            single = mainFragmentViewModel.apiClient.getListWallpapers(url);
        } else {
            // For page 3 and countryName US, this appends ?country=US&page=3 to urlDefaultInfo2.
            String fallbackUrl = appPreferences.urlDefaultInfo2 + "?country=" + AppConfig.countryName + "&page=" + (String) pair.getSecond();
            // The fallback Single is built here but is only subscribed if the first request fails.
            single = mainFragmentViewModel.apiClient.getListWallpapers(url).onErrorResumeNext(mainFragmentViewModel.apiClient.getListWallpapers(fallbackUrl).doAfterSuccess(new ServerInfoConsumer(mainFragmentViewModel)));
            // The long string is only the message of the exception thrown if single were null.
            Intrinsics.checkNotNullExpressionValue(single, "{\n                        val url2 = WallpaperURLBuilder.shared.urlDefaultInfo2.plus(\"?country=\")\n                            .plus(RemoteConfig.countryName).plus(\"&page=\").plus(data.second)\n                        apiClient.getListWallpapers(url)\n                            .onErrorResumeNext(apiClient.getListWallpapers(url2).doAfterSuccess {\n                                if (it.ServerInfo.firstOrNull()?.wallpapers?.isNotEmpty() == true) {\n                                    hasLoadDefaultImage = true\n                                }\n                            })\n                    }");
        }
        // The mapping comes after the fallback, so responses from either url reach
        // DefaultWallpaperMapper the same way.
        return single.map(new DefaultWallpaperMapper(mainFragmentViewModel));
    }
}
