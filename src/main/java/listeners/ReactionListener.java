package listeners;

import com.ixrevio.doctorsapp.util.reaction.MyReactButton;

/**
 * Placeholder reaction listener: set on a reaction button while its stored reaction is applied, so
 * that change reaches no handler. The kind is the call site's number and selects nothing.
 */
public final class ReactionListener implements MyReactButton.OnReactionChangeListener {
    public final int kind;

    public ReactionListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onReactionChange(String reaction) {
    }
}
