package app.reaction;

import com.ixrevio.doctorsapp.util.reaction.MyReactButton;

/**
 * A reaction listener that ignores every change. A list row sets it while the saved reaction is
 * restored, before its real listener is attached.
 */
public final class DefaultReactionListener implements MyReactButton.OnReactionChangeListener {
    public final int kind;

    public DefaultReactionListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onReactionChange(String reaction) {
    }
}
