/*
 * Toggles a boolean holder on each click and redraws the check icon to match. Because the choice
 * lives in a Ref.BooleanRef, code holding the same reference can read it later, as
 * ReportSubmitListener reads blockUser.element when it sends.
 */
package articlereply;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.article.ArticleReplyActivity;

import kotlin.jvm.internal.Ref;

/**
 * Flips the report dialog's "block user" choice and its check icon.
 */
public final class BlockUserClickListener implements View.OnClickListener {
    /**
     * Mutable holder shared by reference; its element is the current choice, and it starts at
     * whatever value the caller set.
     */
    public final Ref.BooleanRef blockUser;
    public final ArticleReplyActivity activity;
    public final AppCompatImageView rbBlockUser;
    public final int type;

    public BlockUserClickListener(Ref.BooleanRef blockUser, ArticleReplyActivity activity, AppCompatImageView rbBlockUser, int type) {
        this.blockUser = blockUser;
        this.activity = activity;
        this.rbBlockUser = rbBlockUser;
        this.type = type;
    }

    /**
     * Does the same as the main constructor, with the int moved to the front; it only reorders the
     * arguments.
     */
    public BlockUserClickListener(int type, Ref.BooleanRef blockUser, ArticleReplyActivity activity, AppCompatImageView rbBlockUser) {
        this(blockUser, activity, rbBlockUser, type);
    }

    @Override
    public final void onClick(View view) {
        // The value is flipped first and the icon is then chosen from the new value: true shows
        // blue_tick, false shows checkbox_unsel.
        blockUser.element = !blockUser.element;
        rbBlockUser.setImageResource(blockUser.element ? R.drawable.blue_tick : R.drawable.checkbox_unsel);
    }
}
