/*
 * Success handler of the wallpaper-apply stream. It stores the Boolean emitted after
 * WallpaperBitmapMapper into the editor view model's savedFlag.
 */
package app.wallpaper;

import app.image.util.PendingLiveData;

import com.hd.hdvideo.wallpaper.ui.editor.EditorViewModel;

import io.reactivex.functions.Consumer;

public final class EditorCheckConsumer implements Consumer {
    public final EditorViewModel viewModel;

    public EditorCheckConsumer(EditorViewModel editorViewModel) {
        this.viewModel = editorViewModel;
    }

    @Override
    public final void accept(Object obj) {
        EditorViewModel editorViewModel = this.viewModel;
        Boolean check = (Boolean) obj;
        PendingLiveData<Boolean> pendingLiveData = editorViewModel.savedFlag;
        // This runs on the main thread because WallpaperApplyLambda observes the stream there.
        pendingLiveData.setValue(check);
    }
}
