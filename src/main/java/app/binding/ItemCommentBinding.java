/*
 * Keeps every view of one post row in typed final fields, so the adapter can bind the post text,
 * image, author, comment preview, reactions and sensitive-content cover without looking views up
 * again. The holder neither inflates nor finds anything: the constructor only stores its
 * arguments, each into the field of the same name. getRoot hands back the card that the list
 * treats as the row.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.util.ReadMoreTextView;
import com.ixrevio.doctorsapp.util.reaction.MyReactButton;

import ui.binding.ItemBinding;

/**
 * View binding of item_view_post_new, one forum post row; the adapter looks the views up and
 * hands them over in this order.
 */
public final class ItemCommentBinding implements ViewBinding {
    /**
     * The outer card of the row, and the view getRoot returns.
     */
    public final MaterialCardView root;
    public final ConstraintLayout frameLayout;
    public final AppCompatImageView ivCommentAuthorVerified;
    public final AppCompatImageView ivPostAuthorVerified;
    public final AppCompatImageView ivPostImage;
    public final AppCompatImageView ivReport;
    public final LinearLayout llComment;
    public final LinearLayoutCompat llReactions;
    public final MyReactButton rb;
    public final MaterialTextView translateTxt;
    public final MaterialTextView tvComment;
    public final MaterialTextView tvCommentUserName;
    public final AppCompatTextView tvPostAuthor;
    public final MaterialTextView tvPostAuthorSpeciality;
    public final MaterialButton tvPostComments;
    public final ReadMoreTextView tvPostDescription;
    public final ReadMoreTextView tvPostTitle;
    public final MaterialTextView tvReactionCount;
    public final MaterialTextView tvSeeContent;
    public final AppCompatTextView tvTextOnImage;
    public final MaterialTextView tvUserWhen;
    /**
     * Both author fields hold nested holders typed AuthorView and ItemBinding, not plain views, so
     * the post author and the comment author are bound through their own fields.
     */
    public final AuthorView vAuthor;
    public final ItemBinding vCommentAuthor;
    public final FrameLayout vSensitiveContent;

    /**
     * The arguments are positional, and long runs share a type (several AppCompatImageView,
     * MaterialTextView and ReadMoreTextView). Swapping two of them still compiles but binds the
     * wrong view, so the caller's order must match this list exactly. No argument is checked for
     * null.
     */
    public ItemCommentBinding(MaterialCardView root, ConstraintLayout frameLayout, AppCompatImageView ivCommentAuthorVerified, AppCompatImageView ivPostAuthorVerified, AppCompatImageView ivPostImage, AppCompatImageView ivReport, LinearLayout llComment, LinearLayoutCompat llReactions, MyReactButton rb, MaterialTextView translateTxt, MaterialTextView tvComment, MaterialTextView tvCommentUserName, AppCompatTextView tvPostAuthor, MaterialTextView tvPostAuthorSpeciality, MaterialButton tvPostComments, ReadMoreTextView tvPostDescription, ReadMoreTextView tvPostTitle, MaterialTextView tvReactionCount, MaterialTextView tvSeeContent, AppCompatTextView tvTextOnImage, MaterialTextView tvUserWhen, AuthorView vAuthor, ItemBinding vCommentAuthor, FrameLayout vSensitiveContent) {
        this.root = root;
        this.frameLayout = frameLayout;
        this.ivCommentAuthorVerified = ivCommentAuthorVerified;
        this.ivPostAuthorVerified = ivPostAuthorVerified;
        this.ivPostImage = ivPostImage;
        this.ivReport = ivReport;
        this.llComment = llComment;
        this.llReactions = llReactions;
        this.rb = rb;
        this.translateTxt = translateTxt;
        this.tvComment = tvComment;
        this.tvCommentUserName = tvCommentUserName;
        this.tvPostAuthor = tvPostAuthor;
        this.tvPostAuthorSpeciality = tvPostAuthorSpeciality;
        this.tvPostComments = tvPostComments;
        this.tvPostDescription = tvPostDescription;
        this.tvPostTitle = tvPostTitle;
        this.tvReactionCount = tvReactionCount;
        this.tvSeeContent = tvSeeContent;
        this.tvTextOnImage = tvTextOnImage;
        this.tvUserWhen = tvUserWhen;
        this.vAuthor = vAuthor;
        this.vCommentAuthor = vCommentAuthor;
        this.vSensitiveContent = vSensitiveContent;
    }

    /**
     * Returns the card typed as a plain View, as the ViewBinding contract asks.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}
