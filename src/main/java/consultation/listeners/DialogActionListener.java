/*
 * Dialog button listener whose behaviour is picked by kind: kinds 1, 2, 3 and 6 dismiss the
 * dialog, while 0 and every other value return without calling it.
 */
package consultation.listeners;

import android.content.DialogInterface;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogActionListener(int i) {
        this.kind = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                dialogInterface.dismiss();
                return;
            case 2:
                dialogInterface.dismiss();
                return;
            case 3:
                dialogInterface.dismiss();
                return;
            case 6:
                dialogInterface.dismiss();
                return;
            default:
                return;
        }
    }
}
