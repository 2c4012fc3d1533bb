package app.binding;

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
import com.ixrevio.doctorsapp.ui.comment.doctorTagging.MentionTagEditText;
import com.ixrevio.doctorsapp.util.reaction.MyReactButton;

import app.binding.EmptyStateBinding;
import app.binding.AuthorView;

public final class ArticleDetailViews {
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final MentionTagEditText commentInput;
    @NonNull
    public final FrameLayout contentFrame;
    /**
     * A nested EmptyStateBinding, not a view.
     */
    @NonNull
    public final EmptyStateBinding stateInclude;
    @NonNull
    public final AppCompatImageView shareIcon;
    @NonNull
    public final AppCompatImageView commentIcon;
    @NonNull
    public final AppCompatImageView viewsIcon;
    @NonNull
    public final AppCompatImageView bookmarkIcon;
    @NonNull
    public final LinearLayoutCompat reactionsBar;
    @NonNull
    public final LinearLayoutCompat sortBar;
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
    @NonNull
    public final MaterialButton languageButton;
    @NonNull
    public final MaterialTextView contentText;
    @NonNull
    public final AppCompatTextView reactionCountText;
    @NonNull
    public final MaterialTextView viewsText;
    @NonNull
    public final MaterialTextView commentHeaderText;
    @NonNull
    public final AppCompatTextView sortTitleText;
    @NonNull
    public final MaterialTextView errorText;
    @NonNull
    public final AppCompatTextView commentText;
    /**
     * An AuthorView, as typed by the constructor parameter.
     */
    @NonNull
    public final AuthorView stateBinding;
    @NonNull
    public final View editLayer;

    /**
     * Many parameters share a type: four AppCompatImageViews, two LinearLayoutCompats, two
     * MaterialButtons and several MaterialTextViews. A swapped argument among them compiles but
     * binds the wrong field, so keep call sites in this order. Only the views after root are
     * stored as fields.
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
}
