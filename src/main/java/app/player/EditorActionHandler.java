/*
 * Handles the search action from a search field's keyboard. It settles the query text, and if the
 * query is long enough it records the field contents, hides the keyboard, cancels the pending task
 * on the view's handler and passes the query to the search callback.
 */
package app.player;

import android.text.Editable;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

import com.hd.hdvideo.wallpaper.ui.custom.SearchView;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public final SearchView this$0;

    public EditorActionHandler(SearchView searchView) {
        super();
        this$0 = searchView;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        SearchView this$0 = this.this$0;
        // 3 is the IME search action
        if (actionId == 3) {
            Function1 onSearch;
            // The query comes from currentHashTags first, then getText, then an empty string, so
            // defaultText is never null here.
            String query = this$0.currentHashTags;
            if (query == null) {
                query = this$0.getText();
                if (query == null) {
                    query = "";
                }
            }
            this$0.defaultText = query;
            // Shorter queries are swallowed: the action still returns true, so the keyboard's
            // default handling does not run, but no search starts.
            if (this$0.defaultText.length() >= this$0.minNumberOfSearchable) {
                EditText editText = this$0.editText;
                Editable editable = editText.getText();
                this$0.lastText = editable != null ? editable.toString() : null;
                if (this$0.lastText == null) {
                    this$0.lastText = "";
                }
                this$0.setShowKeyboard(false);
                this$0.handler.removeCallbacks(this$0.pendingRunnable);
                onSearch = this$0.onSearch;
                if (onSearch != null) {
                    onSearch.invoke(this$0.defaultText);
                }
            }
            return true;
        }
        return false;
    }
}
