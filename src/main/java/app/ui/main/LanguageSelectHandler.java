/*
 * Step in an RxJava chain that takes the chosen language code. It logs the code as the
 * e4_lang_device event, stores it with AppConfig.setLanguage and fetches the config URL. The
 * response is passed to RegionalUrlMapper together with the same language.
 */
package app.ui.main;

import app.config.AppConfig;
import app.wallpaper.video.core.config.settings.AppPreferences;
import app.wallpaper.analytics.AnalyticsTracker;
import com.hd.hdvideo.wallpaper.ui.main.MainViewModel;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import kotlin.Pair;

public final class LanguageSelectHandler implements Function<Object, Single> {
    public final MainViewModel viewModel;

    public LanguageSelectHandler(MainViewModel mainViewModel) {
        this.viewModel = mainViewModel;
    }

    @Override
    public final Single apply(Object obj) {
        MainViewModel mainViewModel = this.viewModel;
        String str = (String) obj;
        AnalyticsTracker.instance.logSingleEvent("e4_lang_device", new Pair<>("language", str));
        AppConfig.Companion.setLanguage(str);
        // The logging and setLanguage calls run when apply is called, before the returned Single
        // is subscribed.
        return mainViewModel.apiClient.fetchSingle(AppPreferences.INSTANCE.configUrl).flatMap(new RegionalUrlMapper(mainViewModel, str));
    }
}
