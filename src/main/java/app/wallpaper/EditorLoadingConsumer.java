/*
 * Serves as the doOnSubscribe hook of the wallpaper-apply stream. When the subscription starts, it
 * posts a state to the editor view model through postState's default-argument variant and ignores
 * the Disposable it receives.
 */
package app.wallpaper;

import app.viewmodel.WallpaperViewModel;

import com.hd.hdvideo.wallpaper.ui.editor.EditorViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class EditorLoadingConsumer implements Consumer {
    public final EditorViewModel viewModel;

    public EditorLoadingConsumer(EditorViewModel editorViewModel) {
        this.viewModel = editorViewModel;
    }

    @Override
    public final void accept(Object obj) {
        EditorViewModel editorViewModel = this.viewModel;
        Disposable it = (Disposable) obj;
        WallpaperViewModel.postState$default(editorViewModel, false, false, 3, null);
    }
}
