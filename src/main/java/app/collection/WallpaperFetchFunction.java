/*
 * Maps each tick of a Long stream to a wallpaper request built from the view model's stored gender
 * and settings from AppPreferences. Any request error becomes an empty response, and the result is
 * reduced to its list of wallpapers.
 */
package app.collection;

import com.hd.hdvideo.wallpaper.App;
import com.hd.hdvideo.wallpaper.ui.collection.CollectionViewModel;

import app.config.AppConfig;
import app.wallpaper.video.core.config.settings.AppPreferences;
import app.network.RemoteApi;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class WallpaperFetchFunction implements Function {
    public final CollectionViewModel viewModel;

    public WallpaperFetchFunction(CollectionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(final Object obj) {
        CollectionViewModel viewModel = this.viewModel;
        // The emitted Long only triggers the request; its value is not read.
        Long it = (Long) obj;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        RemoteApi apiClient = viewModel.apiClient;
        AppPreferences instance = AppPreferences.INSTANCE;
        String gender = viewModel.localStorage.getGender();
        // A null gender fails here, before any request is built.
        Intrinsics.checkNotNullParameter(gender, "gender");
        String str = instance.baseUrl;
        // The query template is filled with six values in order: API key, "0", "100", language,
        // gender and device id.
        String format = String.format(instance.queryFormat, Arrays.copyOf(new Object[]{instance.apiKey, String.valueOf(0), String.valueOf(100), instance.getLanguage(), gender, AppConfig.AppConfigInstance.getDeviceId(App.getAppContext())}, 6));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        // The URL is the base URL followed by the formatted query. Errors are mapped first, so a
        // failed request ends as WallpaperParser's empty list instead of an error.
        return apiClient.request(Intrinsics.stringPlus(str, format)).onErrorReturn(ErrorFallbackFunction.INSTANCE).map(ResponseDataFunction.INSTANCE);
    }
}
