/*
 * Keeps app storage for the editor screen and a pending Boolean LiveData. Construction also points
 * the shared AppPreferences at that same storage.
 */
package com.hd.hdvideo.wallpaper.ui.editor;

import app.wallpaper.video.core.config.settings.AppPreferences;
import app.cache.preferences.AppStorage;
import app.viewmodel.WallpaperViewModel;
import app.image.util.PendingLiveData;

import kotlin.jvm.internal.Intrinsics;

public final class EditorViewModel extends WallpaperViewModel {
    public final AppStorage localStorage;
    public final PendingLiveData<Boolean> savedFlag;

    public EditorViewModel(AppStorage storage) {
        Intrinsics.checkNotNullParameter(storage, "storage");
        this.localStorage = storage;
        // AppPreferences is set up during construction, so its settings are ready before any
        // editor call reads them.
        AppPreferences.INSTANCE.init(storage);
        this.savedFlag = new PendingLiveData<>();
    }

    /** Ends the loading state of the apply chain. */
    public final void hideLoading() {
        resetState();
    }
}
