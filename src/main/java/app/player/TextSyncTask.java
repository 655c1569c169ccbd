/*
 * Copies the search view's current text into defaultText, using an empty string for null, and
 * pushes it synchronously to the text-changed live data, so it must run on the main thread.
 */
package app.player;

import com.hd.hdvideo.wallpaper.ui.custom.SearchView;

import androidx.lifecycle.MutableLiveData;

public final class TextSyncTask implements Runnable {
    public final SearchView this$0;

    public TextSyncTask(SearchView searchView) {
        super();
        this$0 = searchView;
    }

    @Override
    public final void run() {
        SearchView this$0 = this.this$0;
        this$0.defaultText = this$0.getText();
        if (this$0.defaultText == null) {
            this$0.defaultText = "";
        }
        MutableLiveData<String> textChanged = this$0.getTextChanged();
        if (textChanged != null) {
            textChanged.setValue(this$0.defaultText);
        }
    }
}
