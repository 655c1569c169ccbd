/*
 * Handles the negative choice in SetVideoDialog. It passes false to the dialog's onResult
 * callback, if one is set, and then dismisses the dialog even when no callback exists.
 */
package app.dialog;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class FalseClickListener implements View.OnClickListener {
    public final SetVideoDialog fragment;

    public FalseClickListener(SetVideoDialog setVideoDialog) {
        this.fragment = setVideoDialog;
    }

    @Override
    public final void onClick(View view) {
        SetVideoDialog setVideoDialog = this.fragment;
        int i = SetVideoDialog.zero;
        Function1 callback = setVideoDialog.onResult;
        if (callback != null) {
            callback.invoke(Boolean.FALSE);
        }
        setVideoDialog.dismiss();
    }
}
