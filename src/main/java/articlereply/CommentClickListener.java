package articlereply;

import android.view.View;

/**
 * Click on the comment card of the reply screen; the card only reacts to long clicks, so a click does nothing.
 */
public final class CommentClickListener implements View.OnClickListener {
    public final int type;

    public CommentClickListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
    }
}
