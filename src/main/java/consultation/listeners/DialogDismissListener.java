/*
 * Dialog button listener picking behaviour by kind: only kinds 3 and 5 dismiss the dialog, and
 * kind 0 and all others return without calling it.
 */
package consultation.listeners;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogDismissListener(int i) {
        this.kind = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                return;
            case 3:
                dialogInterface.dismiss();
                return;
            case 5:
                dialogInterface.dismiss();
                return;
            default:
                return;
        }
    }
}
