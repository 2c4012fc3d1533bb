/*
 * Holds the views of a post card: a header include, a description text, a reaction button, two
 * counters, three action icons, a follow button, two dividers, a card and a nested comments list.
 * Five of them are exposed a second time under other field names. Subclasses pass the views in
 * through the constructor, and the class binds no data itself.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.util.ReadMoreTextView;
import com.ixrevio.doctorsapp.util.reaction.MyReactButton;

import ui.binding.ItemBinding;

public abstract class PostItemBinding extends ViewDataBinding {

    public static final int sDefault = 0;

    public final ItemBinding headerInclude;

    public final ReadMoreTextView descriptionText;

    public final MaterialTextView commentCountText;

    public final MaterialTextView likeCountText;

    public final MyReactButton reactButton;

    public final AppCompatImageView commentIcon;

    public final AppCompatImageView shareIcon;

    public final AppCompatImageView moreIcon;

    public final MaterialButton followButton;

    public final View divider;

    public final RecyclerView commentsList;

    public final MaterialCardView cardView;

    public final View bottomDivider;

    // The same views under the names the discussion comment rows use.
    public final View ivThread;

    public final ItemBinding vCommentAuthor;

    public final View ivCommentAuthorVerified;

    public final View ivEdited;

    public final View vDot;

    /**
     * Each alias field gets the very same object as its counterpart, so one view sits behind both
     * names. divider is ivThread, headerInclude is vCommentAuthor, shareIcon is
     * ivCommentAuthorVerified, commentIcon is ivEdited and bottomDivider is vDot. Hiding ivEdited,
     * for example, also hides the comment icon.
     */
    public PostItemBinding(Object componentRef,
            View root,
            MaterialCardView cardView,
            AppCompatImageView shareIcon,
            AppCompatImageView commentIcon,
            AppCompatImageView moreIcon,
            View divider,
            MaterialButton followButton,
            MyReactButton reactButton,
            RecyclerView commentsList,
            MaterialTextView likeCountText,
            MaterialTextView commentCountText,
            ReadMoreTextView descriptionText,
            ItemBinding headerInclude,
            View bottomDivider) {
        // 0 tells ViewDataBinding that no observable fields are watched.
        super(componentRef, root, 0);
        this.cardView = cardView;
        this.shareIcon = shareIcon;
        this.commentIcon = commentIcon;
        this.moreIcon = moreIcon;
        this.divider = divider;
        this.followButton = followButton;
        this.reactButton = reactButton;
        this.commentsList = commentsList;
        this.likeCountText = likeCountText;
        this.commentCountText = commentCountText;
        this.descriptionText = descriptionText;
        this.headerInclude = headerInclude;
        this.bottomDivider = bottomDivider;
        this.ivThread = divider;
        this.vCommentAuthor = headerInclude;
        this.ivCommentAuthorVerified = shareIcon;
        this.ivEdited = commentIcon;
        this.vDot = bottomDivider;
    }

}
