/*
 * On a tap of the search view, shows the keyboard, fires the optional click callback, republishes
 * the current text to the text-changed live data, and sets the clear button's visibility from
 * whether that text is empty.
 */
package app.player;

import android.view.View;
import android.widget.ImageButton;

import app.ui.bindingadapter.AppExtensionsKt;

import kotlin.jvm.functions.Function0;

import com.hd.hdvideo.wallpaper.ui.custom.SearchView;

import androidx.lifecycle.MutableLiveData;

public final class SearchClickListener implements View.OnClickListener {
    public final SearchView this$0;

    public SearchClickListener(SearchView searchView) {
        super();
        this$0 = searchView;
    }

    @Override
    public final void onClick(View it) {
        SearchView this$0 = this.this$0;
        this$0.setShowKeyboard(true);
        Function0 onClickEvent = this$0.getOnClickEvent();
        if (onClickEvent != null) {
            onClickEvent.invoke();
        }
        String text = this$0.getText();
        if (text != null) {
            MutableLiveData<String> textChanged = this$0.getTextChanged();
            if (textChanged != null) {
                // postValue delivers to observers later on the main thread, so they see the text
                // after this click returns.
                textChanged.postValue(text);
            }
        }
        ImageButton clearButton = this$0.clearButton;
        AppExtensionsKt.setViewVisibleOrGone(clearButton, text == null || text.length() == 0);
    }
}
