/*
 * Applies the tapped reaction and closes the reaction dialog. The click position indexes
 * reactButton.reactions directly, so the adapter must list reactions in that same order.
 */
package app.reaction;

import android.view.View;
import android.widget.AdapterView;

import com.ixrevio.doctorsapp.util.reaction.MyReactButton;
import com.ixrevio.doctorsapp.util.reaction.Reaction;

public final class ReactionItemClickListener implements AdapterView.OnItemClickListener {
    public final MyReactButton reactButton;

    public ReactionItemClickListener(MyReactButton reactView) {
        this.reactButton = reactView;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.reactButton.selectReaction((Reaction) this.reactButton.reactions.get(position));
        // Dialog.cancel also dismisses the dialog, so any dismiss listener on it runs.
        this.reactButton.reactionDialog.cancel();
    }
}
