/*
 * Applies a loaded OriginStorage to app settings. A non-empty full-storage value and storage
 * origin are copied into AppPreferences. A language string that differs from the current language
 * switches the app language. A null storage changes nothing, and setting a storage origin also
 * disposes the view model's more-app subscription.
 */
package app.ui.main;

import com.hd.hdvideo.wallpaper.data.model.OriginStorage;
import com.hd.hdvideo.wallpaper.ui.main.MainViewModel;

import app.config.AppConfig;
import app.wallpaper.video.core.config.settings.AppPreferences;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.text.StringsKt;

public final class StorageConsumer implements Consumer {
    public final MainViewModel viewModel;

    public StorageConsumer(MainViewModel mainViewModel) {
        this.viewModel = mainViewModel;
    }

    @Override
    public final void accept(Object obj) {
        MainViewModel viewModel = this.viewModel;
        OriginStorage storage = (OriginStorage) obj;
        if (storage != null) {
            String fullStorage = storage.getFullStorage();
            if (fullStorage != null && fullStorage.length() > 0) {
                AppPreferences.INSTANCE.fullStorage = fullStorage;
            }
        }
        if (storage != null) {
            String lang = storage.getLang();
            // Strings of three characters or fewer are skipped, since the code is taken from after
            // the third character.
            if (lang != null && lang.length() > 3) {
                AppConfig companion = AppConfig.Companion;
                // The whole string is compared ignoring case, while setLanguage and saveLanguage
                // get only the suffix; e.g. "xx_fr" gives "fr".
                if (!StringsKt.equals(lang, AppConfig.currentLanguage, true)) {
                    // Language code follows a three-character prefix
                    String languageCode = lang.substring(3);
                    companion.setLanguage(languageCode);
                    AppPreferences preferences = AppPreferences.INSTANCE;
                    // Preferences keep the full string, prefix included.
                    preferences.lang = lang;
                    viewModel.localStorage.saveLanguage(languageCode);
                }
            }
        }
        if (storage != null) {
            String storageOrigin = storage.getStorageOrigin();
            if (storageOrigin != null && storageOrigin.length() > 0) {
                AppPreferences.INSTANCE.storageOrigin = storageOrigin;
                Disposable disposable = viewModel.moreAppDisposable;
                if (disposable != null) {
                    disposable.dispose();
                }
            }
        }
    }
}
