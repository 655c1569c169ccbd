/*
 * Shared dismiss callback whose onDismiss only reads LoadingDialog.dismissFlag into a local and
 * changes no state.
 */
package app.dialog2;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public static final DismissListener instance = new DismissListener();

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int i = LoadingDialog.dismissFlag;
    }
}
