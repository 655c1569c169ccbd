package com.hd.hdvideo.wallpaper.ui.custom;

import android.text.Editable;
import android.text.TextWatcher;

import app.ui.bindingadapter.AppExtensionsKt;

/**
 * Typing in the SearchView: the clear button shows while there is text, and the text is synced to
 * textChanged (TextSyncTask) once typing pauses for 300 ms.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final SearchView searchView;

    public SearchTextWatcher(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Typed text is searched as typed: the hashtag of an earlier tap no longer stands for it.
        searchView.currentHashTags = null;
        AppExtensionsKt.setViewVisibleOrGone(searchView.clearButton, s == null || s.length() == 0);
        searchView.handler.removeCallbacks(searchView.pendingRunnable);
        searchView.handler.postDelayed(searchView.pendingRunnable, 300L);
    }
}
