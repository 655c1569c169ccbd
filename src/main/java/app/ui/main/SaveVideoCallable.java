/*
 * Callable that replaces the saved wallpaper video with one extracted from the given URI string.
 * It cancels the unique work "WallpaperChangerTask", deletes the previously saved file, extracts
 * the new one, records its path and copies the current sound flag into storage. It returns the new
 * File, or null if extraction gave none.
 */
package app.ui.main;

import androidx.work.impl.WorkManagerImpl;

import app.cache.preferences.AppStorage;
import app.wallpaper.media.DataFileExtractor;
import app.dialog.SetSoundDialog;
import com.hd.hdvideo.wallpaper.App;
import com.hd.hdvideo.wallpaper.ui.main.MainViewModel;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.concurrent.Callable;

public final class SaveVideoCallable implements Callable {
    public final String uriString;
    public final MainViewModel viewModel;

    public SaveVideoCallable(MainViewModel mainViewModel, String uriString) {
        this.viewModel = mainViewModel;
        this.uriString = uriString;
    }

    @Override
    public final Object call() {
        MainViewModel mainViewModel = this.viewModel;
        String uri = this.uriString;
        Intrinsics.checkNotNullParameter(mainViewModel, "this$0");
        Intrinsics.checkNotNullParameter(uri, "$uriString");
        // Cancellation goes by unique work name, so whatever work is enqueued under that name is
        // stopped.
        WorkManagerImpl.getInstance(App.getContext()).cancelUniqueWork("WallpaperChangerTask");
        DataFileExtractor dataFileExtractor = DataFileExtractor.INSTANCE;
        String savedPath = mainViewModel.localStorage.getString("key_save_video_path");
        if (savedPath != null) {
            File file = new File(savedPath);
            // Delete failures are ignored, so a leftover old file does not stop the new one from
            // being saved.
            try {
                file.delete();
            } catch (Exception ignored) {
            }
        }
        File savedFile = dataFileExtractor.extractFile(uri);
        // A null result stores a null path, and the next call then skips deletion.
        mainViewModel.localStorage.putString("key_save_video_path", savedFile == null ? null : savedFile.getPath());
        AppStorage appStorage = mainViewModel.localStorage;
        SetSoundDialog.Companion companion = SetSoundDialog.Companion;
        // The sound state is read from the static field on SetSoundDialog at the time of the call.
        appStorage.setSoundEnabled(SetSoundDialog.soundEnabled);
        return savedFile;
    }
}
