/*
 * Handles the positive choice in SetVideoDialog. It passes true to the dialog's onResult callback,
 * if one is set, and then dismisses the dialog, just as FalseClickListener does with false.
 */
package app.dialog;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class TrueClickListener implements View.OnClickListener {
    public final SetVideoDialog fragment;

    public TrueClickListener(SetVideoDialog setVideoDialog) {
        this.fragment = setVideoDialog;
    }

    @Override
    public final void onClick(View view) {
        SetVideoDialog setVideoDialog = this.fragment;
        int i = SetVideoDialog.zero;
        Function1 callback = setVideoDialog.onResult;
        if (callback != null) {
            callback.invoke(Boolean.TRUE);
        }
        setVideoDialog.dismiss();
    }
}
