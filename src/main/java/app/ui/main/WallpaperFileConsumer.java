/*
 * Handles the result of a wallpaper file operation. loadingLiveData receives whether a file came
 * back, and a returned file also cancels the unique work named WallpaperChangerTask.
 */
package app.ui.main;

import androidx.work.WorkManager;
import kotlin.jvm.internal.Intrinsics;
import com.hd.hdvideo.wallpaper.App;
import com.hd.hdvideo.wallpaper.ui.main.MainViewModel;
import io.reactivex.functions.Consumer;

import java.io.File;

public final class WallpaperFileConsumer implements Consumer {
    public final MainViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        MainViewModel this$0 = this.viewModel;
        File file = (File) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.loadingLiveData.postValue(Boolean.valueOf(file != null));
        // A null file leaves any queued WallpaperChangerTask in place.
        if (file != null) {
            WorkManager.getInstance(App.getInstance()).cancelUniqueWork("WallpaperChangerTask");
        }
    }

    public WallpaperFileConsumer(MainViewModel mainViewModel) {
        this.viewModel = mainViewModel;
    }
}
