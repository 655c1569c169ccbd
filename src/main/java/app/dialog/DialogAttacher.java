/*
 * Lets a generated dependency component inject into a ConfirmDialogFragment;
 * HiltFragmentBase.injectOnce calls it.
 */
package app.dialog;

public interface DialogAttacher {
    void attachTo(ConfirmDialogFragment dialogFragment);
}
