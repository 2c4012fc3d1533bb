/*
 * Inflates activity_post_comment_reply and finds every child view by id once, so the comment reply
 * screen reads typed fields. Several fields are renamed from their ids: scrollView is nsvContent,
 * recyclerView is rvCommentList, vEditCommentLayer is v_edit_comment_layer and ivCancelEdit is
 * iv_cancel_edit. The reply input is a MentionTagEditText.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.comment.doctorTagging.MentionTagEditText;

/**
 * Holder for activity_post_comment_reply: the post header, the comment with its replies, and the
 * reply input with its edit-mode views.
 */
public final class ActivityPostCommentReplyBinding implements ViewBinding {
    public final LinearLayout root;
    public final AppCompatImageView ivBackArrow;
    public final SwipeRefreshLayout spRefresh;
    public final NestedScrollView scrollView;
    public final MaterialTextView tvPostTitle;
    public final MaterialTextView tvPostAuthor;
    public final RecyclerView recyclerView;
    public final ProgressBar pbLoading;
    public final View vEditCommentLayer;
    public final MentionTagEditText edText;
    public final AppCompatImageView ivSend;
    public final AppCompatImageView ivCancelEdit;

    /**
     * Private, so every instance comes from inflate; each field is final and points into the one
     * inflated tree.
     */
    private ActivityPostCommentReplyBinding(LinearLayout root) {
        this.root = root;
        this.ivBackArrow = root.findViewById(R.id.ivBackArrow);
        this.spRefresh = root.findViewById(R.id.spRefresh);
        // findViewById infers its type from the field, so if an id names a view of another class,
        // the assignment throws ClassCastException.
        this.scrollView = root.findViewById(R.id.nsvContent);
        this.tvPostTitle = root.findViewById(R.id.tvPostTitle);
        this.tvPostAuthor = root.findViewById(R.id.tvPostAuthor);
        this.recyclerView = root.findViewById(R.id.rvCommentList);
        this.pbLoading = root.findViewById(R.id.pbLoading);
        this.vEditCommentLayer = root.findViewById(R.id.v_edit_comment_layer);
        this.edText = root.findViewById(R.id.edText);
        this.ivSend = root.findViewById(R.id.ivSend);
        this.ivCancelEdit = root.findViewById(R.id.iv_cancel_edit);
    }

    public static ActivityPostCommentReplyBinding inflate(LayoutInflater inflater) {
        // The cast needs the layout's root to be a LinearLayout; a different root throws
        // ClassCastException here.
        return new ActivityPostCommentReplyBinding((LinearLayout) inflater.inflate(R.layout.activity_post_comment_reply, null, false));
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
