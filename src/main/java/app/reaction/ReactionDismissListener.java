package app.reaction;

import android.content.DialogInterface;

import com.ixrevio.doctorsapp.util.reaction.MyReactButton;

/**
 * Dismiss listener that changes no state. Closing the dialog leaves the current reaction as it
 * was.
 */
public final class ReactionDismissListener implements DialogInterface.OnDismissListener {
    public final MyReactButton reactButton;

    public ReactionDismissListener(MyReactButton reactButton) {
        this.reactButton = reactButton;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialog) {
        // Nothing to reset on dismiss; only the button reference is checked.
        this.reactButton.getClass();
    }
}
