/*
 * Holds the views of the activity_topic_post_comment screen, built by inflating that layout and
 * looking each view up by id. inflate passes the looked-up views to the constructor, which stores
 * them in the final fields. inflate then copies the same references into the public mutable
 * fields, each under a name matching the id it was found by. Two included layouts are wrapped
 * through EmptyStateBinding.bind and AuthorView.bind before construction. The constructor sets
 * neither root nor the id-named fields; inflate fills them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.comment.doctorTagging.MentionTagEditText;
import com.ixrevio.doctorsapp.util.reaction.MyReactButton;

import app.binding.EmptyStateBinding;
import app.binding.AuthorView;

public final class ArticleDetailViews {
    /**
     * Filled from the view with id action_bar; inflate copies it into actionBar.
     */
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final MentionTagEditText commentInput;
    @NonNull
    public final FrameLayout contentFrame;
    /**
     * Wrapper around the included layout with id inc, built by EmptyStateBinding.bind before the
     * constructor runs.
     */
    @NonNull
    public final EmptyStateBinding stateInclude;
    /**
     * Filled from the view with id llShare and copied into the llShare field.
     */
    @NonNull
    public final AppCompatImageView shareIcon;
    /**
     * Filled from the view with id ivSend and copied into ivSend.
     */
    @NonNull
    public final AppCompatImageView commentIcon;
    /**
     * Filled from the view with id iv_cancel_edit and copied into ivCancelEdit.
     */
    @NonNull
    public final AppCompatImageView viewsIcon;
    /**
     * Filled from the view with id iv_post_author_verified and copied into ivPostAuthorVerified.
     */
    @NonNull
    public final AppCompatImageView bookmarkIcon;
    /**
     * Filled from the view with id llCommentSort and copied into llCommentSort.
     */
    @NonNull
    public final LinearLayoutCompat reactionsBar;
    /**
     * Filled from the view with id ll_reactions and copied into llReactions.
     */
    @NonNull
    public final LinearLayoutCompat sortBar;
    /**
     * Filled from the view with id tvPostComments and copied into tvPostComments.
     */
    @NonNull
    public final MaterialButton followButton;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final MyReactButton reactButton;
    @NonNull
    public final RecyclerView commentsRecycler;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final MaterialTextView authorText;
    @NonNull
    public final MaterialTextView dateText;
    @NonNull
    public final MaterialTextView titleText;
    /**
     * inflate passes null in this argument position, so after inflate this field holds null, and
     * no id-named field refers to it.
     */
    @NonNull
    public final MaterialButton languageButton;
    @NonNull
    public final MaterialTextView contentText;
    @NonNull
    public final AppCompatTextView reactionCountText;
    /**
     * Filled from the view with id translateTxt and copied into translateTxt.
     */
    @NonNull
    public final MaterialTextView viewsText;
    /**
     * Filled from the view with id tvSortTitle, the same view inflate also passes for
     * sortTitleText.
     */
    @NonNull
    public final MaterialTextView commentHeaderText;
    @NonNull
    public final AppCompatTextView sortTitleText;
    /**
     * Filled from the view with id tvTextOnImage and copied into tvTextOnImage.
     */
    @NonNull
    public final MaterialTextView errorText;
    /**
     * Filled from the view with id txt_screen_title and copied into txtScreenTitle.
     */
    @NonNull
    public final AppCompatTextView commentText;
    /**
     * AuthorView wrapper around the view with id v_author, built before construction and copied
     * into vAuthor.
     */
    @NonNull
    public final AuthorView stateBinding;
    @NonNull
    public final View editLayer;

    /**
     * Stores every argument except root in the field of the same name. root is assigned afterwards
     * by inflate.
     */
    public ArticleDetailViews(ConstraintLayout root, MaterialToolbar toolbar, MentionTagEditText commentInput, FrameLayout contentFrame, EmptyStateBinding stateInclude, AppCompatImageView shareIcon, AppCompatImageView commentIcon, AppCompatImageView viewsIcon, AppCompatImageView bookmarkIcon, LinearLayoutCompat reactionsBar, LinearLayoutCompat sortBar, MaterialButton followButton, ProgressBar progressBar, MyReactButton reactButton, RecyclerView commentsRecycler, SwipeRefreshLayout refreshLayout, MaterialTextView authorText, MaterialTextView dateText, MaterialTextView titleText, MaterialButton languageButton, MaterialTextView contentText, AppCompatTextView reactionCountText, MaterialTextView viewsText, MaterialTextView commentHeaderText, AppCompatTextView sortTitleText, MaterialTextView errorText, AppCompatTextView commentText, AuthorView stateBinding, View editLayer) {
        this.toolbar = toolbar;
        this.commentInput = commentInput;
        this.contentFrame = contentFrame;
        this.stateInclude = stateInclude;
        this.shareIcon = shareIcon;
        this.commentIcon = commentIcon;
        this.viewsIcon = viewsIcon;
        this.bookmarkIcon = bookmarkIcon;
        this.reactionsBar = reactionsBar;
        this.sortBar = sortBar;
        this.followButton = followButton;
        this.progressBar = progressBar;
        this.reactButton = reactButton;
        this.commentsRecycler = commentsRecycler;
        this.refreshLayout = refreshLayout;
        this.authorText = authorText;
        this.dateText = dateText;
        this.titleText = titleText;
        this.languageButton = languageButton;
        this.contentText = contentText;
        this.reactionCountText = reactionCountText;
        this.viewsText = viewsText;
        this.commentHeaderText = commentHeaderText;
        this.sortTitleText = sortTitleText;
        this.errorText = errorText;
        this.commentText = commentText;
        this.stateBinding = stateBinding;
        this.editLayer = editLayer;
    }

    // The same views under the names the post screen uses; set by inflate.
    public ConstraintLayout root;
    public MaterialToolbar actionBar;
    public MentionTagEditText edText;
    public FrameLayout frameLayout;
    public EmptyStateBinding inc;
    public AppCompatImageView ivBanner;
    public AppCompatImageView ivCancelEdit;
    public AppCompatImageView ivPostAuthorVerified;
    public AppCompatImageView ivSend;
    public AppCompatImageView llShare;
    public LinearLayoutCompat llCommentSort;
    public LinearLayoutCompat llReactions;
    public ProgressBar pbLoading;
    public MyReactButton rb;
    public RecyclerView rvCommentList;
    public SwipeRefreshLayout spRefresh;
    public MaterialTextView translateTxt;
    public MaterialTextView tvPostAuthor;
    public MaterialTextView tvPostAuthorSpeciality;
    public MaterialButton tvPostComments;
    public MaterialTextView tvPostDescription;
    public MaterialTextView tvPostTitle;
    public AppCompatTextView tvReactionCount;
    public AppCompatTextView tvSortTitle;
    public MaterialTextView tvTextOnImage;
    public MaterialTextView tvUserWhen;
    public AppCompatTextView txtScreenTitle;
    public AuthorView vAuthor;
    public View vEditCommentLayer;

    /** Inflates activity_topic_post_comment, the post with its comments and the comment input. */
    public static ArticleDetailViews inflate(LayoutInflater inflater) {
        // Inflating with a null parent and attachToRoot false returns the layout's own root view.
        // The cast requires that root to be a ConstraintLayout.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.activity_topic_post_comment, null, false);
        EmptyStateBinding inc = EmptyStateBinding.bind(root.findViewById(R.id.inc));
        AuthorView vAuthor = AuthorView.bind(root.findViewById(R.id.v_author));
        // Each findViewById result takes the type of the parameter it is passed to. A view of
        // another class under that id throws ClassCastException as it is received. The 29
        // arguments follow the constructor's order, with null in the languageButton position.
        ArticleDetailViews b = new ArticleDetailViews(root, root.findViewById(R.id.action_bar), root.findViewById(R.id.edText), root.findViewById(R.id.frameLayout), inc,
                root.findViewById(R.id.llShare), root.findViewById(R.id.ivSend), root.findViewById(R.id.iv_cancel_edit), root.findViewById(R.id.iv_post_author_verified),
                root.findViewById(R.id.llCommentSort), root.findViewById(R.id.ll_reactions), root.findViewById(R.id.tvPostComments), root.findViewById(R.id.pbLoading),
                root.findViewById(R.id.rb), root.findViewById(R.id.rvCommentList), root.findViewById(R.id.spRefresh), root.findViewById(R.id.tvPostAuthor),
                root.findViewById(R.id.tvUserWhen), root.findViewById(R.id.tvPostTitle), null, root.findViewById(R.id.tvPostDescription),
                root.findViewById(R.id.tv_reaction_count), root.findViewById(R.id.translateTxt), root.findViewById(R.id.tvSortTitle),
                root.findViewById(R.id.tvSortTitle), root.findViewById(R.id.tvTextOnImage), root.findViewById(R.id.txt_screen_title), vAuthor,
                root.findViewById(R.id.v_edit_comment_layer));
        // The constructor leaves root unset, so it is assigned here, and getRoot returns this
        // field.
        b.root = root;
        // Each id-named field below receives a reference already stored in a constructor field, so
        // either name reaches the same view. For example, ivCancelEdit gets viewsIcon, which
        // inflate found under iv_cancel_edit.
        b.actionBar = b.toolbar;
        b.edText = b.commentInput;
        b.frameLayout = b.contentFrame;
        b.inc = inc;
        // ivBanner and tvPostAuthorSpeciality are looked up directly, because no constructor field
        // carries them.
        b.ivBanner = root.findViewById(R.id.ivBanner);
        b.ivCancelEdit = b.viewsIcon;
        b.ivPostAuthorVerified = b.bookmarkIcon;
        b.ivSend = b.commentIcon;
        b.llShare = b.shareIcon;
        b.llCommentSort = b.reactionsBar;
        b.llReactions = b.sortBar;
        b.pbLoading = b.progressBar;
        b.rb = b.reactButton;
        b.rvCommentList = b.commentsRecycler;
        b.spRefresh = b.refreshLayout;
        // translateTxt gets viewsText, which inflate filled from the translateTxt id.
        b.translateTxt = b.viewsText;
        b.tvPostAuthor = b.authorText;
        b.tvPostAuthorSpeciality = root.findViewById(R.id.tvPostAuthorSpeciality);
        b.tvPostComments = b.followButton;
        b.tvPostDescription = b.contentText;
        b.tvPostTitle = b.titleText;
        b.tvReactionCount = b.reactionCountText;
        b.tvSortTitle = b.sortTitleText;
        // tvTextOnImage gets errorText, found under the tvTextOnImage id.
        b.tvTextOnImage = b.errorText;
        b.tvUserWhen = b.dateText;
        // txtScreenTitle gets commentText, found under the txt_screen_title id.
        b.txtScreenTitle = b.commentText;
        b.vAuthor = vAuthor;
        b.vEditCommentLayer = b.editLayer;
        return b;
    }

    /**
     * Returns the root set by inflate. On an instance built only through the constructor, it is
     * still null.
     */
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
