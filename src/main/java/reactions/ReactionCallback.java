package reactions;

import com.ixrevio.doctorsapp.util.reaction.MyReactButton;

/**
 * Placeholder reaction listener: set while a row's saved reaction is restored, so the restore
 * reaches no real listener. It ignores every change.
 */
public final class ReactionCallback implements MyReactButton.OnReactionChangeListener {
    public final int kind;

    public ReactionCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onReactionChange(String reaction) {
    }
}
