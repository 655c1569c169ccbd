/*
 * Serves as the doFinally action of the wallpaper-apply stream. It hides the editor's loading
 * state once the stream completes, errors or is disposed.
 */
package app.wallpaper;

import com.hd.hdvideo.wallpaper.ui.editor.EditorViewModel;

import io.reactivex.functions.Action;

public final class EditorCompleteAction implements Action {
    public final EditorViewModel viewModel;

    public EditorCompleteAction(EditorViewModel editorViewModel) {
        this.viewModel = editorViewModel;
    }

    @Override
    public final void run() {
        EditorViewModel editorViewModel = this.viewModel;
        editorViewModel.hideLoading();
    }
}
