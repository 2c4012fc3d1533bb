/*
 * Dismisses its dialog on any click; the stored mode is kept but the click does the same thing
 * whatever its value.
 */
package app.article.handlers;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses the given dialog when clicked.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        this.dialog.dismiss();
    }
}
