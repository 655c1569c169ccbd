/*
 * Lets a generated dependency component inject into a SuccessDialogFragment;
 * HiltDialogBase.injectOnce calls it.
 */
package app.dialog;

public interface DialogReadyListener {
    void attachDialog(SuccessDialogFragment dialogFragment);
}
