/*
 * When run, starts observing the dialog's nativeAdLiveData with a NativeAdObserver. The dialog is
 * the lifecycle owner, so the observer is removed when the dialog is destroyed. Each run adds one
 * more observer.
 */
package app.dialog;

import android.view.View;

public final class ObserveAdRunnable implements Runnable {
    public final SuccessDialogFragment dialog;
    public final View view;
    public ObserveAdRunnable(View view, SuccessDialogFragment dialog) {
        this.view = view;
        this.dialog = dialog;
    }
    @Override
    public final void run() {
        SuccessDialogFragment dialog = this.dialog;
        dialog.nativeAdLiveData.observe(dialog, new NativeAdObserver<>(dialog));
    }
}
