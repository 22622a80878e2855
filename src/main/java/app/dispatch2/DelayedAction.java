package app.dispatch2;

import androidx.appcompat.app.AlertDialog;

import app.loading.AlertDialogHelper;

/**
 * A step posted for later. Kind 18, the one in the tree: closes the B2B Lanbevan notice built by
 * an AlertDialogHelper, three seconds after it was shown.
 */
public final class DelayedAction implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        AlertDialog dialog = ((AlertDialogHelper) this.target).dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
