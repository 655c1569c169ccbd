/*
 * Error handler of the wallpaper-apply stream. Any Throwable becomes the same
 * setting_wallpaper_failed message event on the editor view model, and the exception itself is
 * never inspected.
 */
package app.wallpaper;

import com.hd.hdvideo.wallpaper.R;
import com.hd.hdvideo.wallpaper.ui.editor.EditorViewModel;

import io.reactivex.functions.Consumer;

public final class EditorErrorConsumer implements Consumer {
    public final EditorViewModel viewModel;

    public EditorErrorConsumer(EditorViewModel editorViewModel) {
        this.viewModel = editorViewModel;
    }

    @Override
    public final void accept(Object obj) {
        EditorViewModel editorViewModel = this.viewModel;
        Throwable it = (Throwable) obj;
        editorViewModel.postEvent(R.string.setting_wallpaper_failed);
    }
}
