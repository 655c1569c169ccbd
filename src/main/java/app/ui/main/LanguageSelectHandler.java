package app.ui.main;

import app.config.AppConfig;
import app.wallpaper.video.core.config.settings.AppPreferences;
import app.wallpaper.analytics.AnalyticsTracker;
import com.hd.hdvideo.wallpaper.ui.main.MainViewModel;
import m.a.w.d;

/**
 * Maps a chosen language to the config fetch for that language.
 */
public final class LanguageSelectHandler implements d {
    public final MainViewModel viewModel;

    public LanguageSelectHandler(MainViewModel mainViewModel) {
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object a(Object obj) {
        MainViewModel mainViewModel = this.viewModel;
        String str = (String) obj;
        AnalyticsTracker.instance.logSingleEvent("e4_lang_device", new c.j_2<>("language", str));
        // The language is stored before the config fetch starts. The fetch result goes through
        // RegionalUrlMapper with the same language.
        AppConfig.Companion.setLanguage(str);
        return mainViewModel.apiClient.fetchSingle(AppPreferences.INSTANCE.configUrl).f(new RegionalUrlMapper(mainViewModel, str));
    }
}
