/*
 * Abstract data binding base for a comment reply row, holding one reference per child view and
 * declaring no observable local fields. Most views are stored under several field names, so code
 * written against different naming schemes reads the same objects. The constructor receives each
 * view once and assigns it to every alias, a concrete subclass supplies the views, and inflate
 * creates whatever binding data binding registers for the reply layout.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.util.ReadMoreTextView;

import app.binding.AuthorView;

public abstract class CommentBinding extends ViewDataBinding {

/**
 * Zero, matching the local field count passed to the superclass constructor: the row tracks no
 * observable fields.
 */
public static final int LOCAL_FIELD_COUNT;

public final AppCompatImageView authorVerifiedIcon;

public final AppCompatImageView editedIcon;

public final AppCompatImageView reportIcon;

/**
 * Same object as ivThread and threadIcon.
 */
public final View threadView;

public final MaterialCardView commentCard;

public final ReadMoreTextView commentContentText;

public final MaterialTextView replyUserNameText;

public final MaterialTextView userWhenText;

/**
 * Same object as vCommentAuthor and profileBadge.
 */
public final AuthorView commentAuthor;

public final View dotView;

// The same views under the names the discussion reply rows use.
public final View ivThread;
public final AppCompatImageView ivCommentAuthorVerified;
public final AuthorView vCommentAuthor;
public final MaterialTextView whenText;
public final ReadMoreTextView contentText;
public final MaterialCardView cardComment;
public final AppCompatImageView ivEdited;
public final View vDot;
/** The thread line and the author badge, under the names the article reply list uses. */
public final View threadIcon;
public final AuthorView profileBadge;

static {
    LOCAL_FIELD_COUNT = 0;
}

/**
 * Assigns each argument to its primary field and again to each of its aliases; replyUserNameText
 * and reportIcon have no alias. Several parameters share a type, so a subclass must pass them in
 * exactly this order.
 */
public CommentBinding(Object obj, View view, MaterialCardView materialCardView, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, View view2, ReadMoreTextView readMoreTextView, MaterialTextView materialTextView, MaterialTextView materialTextView2, AuthorView authorView, View view3) {
    super(obj, view, 0);
    this.commentCard = materialCardView;
    this.authorVerifiedIcon = appCompatImageView;
    this.editedIcon = appCompatImageView2;
    this.reportIcon = appCompatImageView3;
    this.threadView = view2;
    this.commentContentText = readMoreTextView;
    this.replyUserNameText = materialTextView;
    this.userWhenText = materialTextView2;
    this.commentAuthor = authorView;
    this.dotView = view3;
    this.ivThread = view2;
    this.ivCommentAuthorVerified = appCompatImageView;
    this.vCommentAuthor = authorView;
    this.whenText = materialTextView2;
    this.contentText = readMoreTextView;
    this.cardComment = materialCardView;
    this.ivEdited = appCompatImageView2;
    this.vDot = view3;
    this.threadIcon = view2;
    this.profileBadge = authorView;
}

/** Inflates the reply row layout bound to this class. */
public static CommentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent only supplies layout params and the row is not added
    // to it.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.ixrevio.doctorsapp.R.layout.item_view_article_comment_reply, parent, attachToParent);
}
}
