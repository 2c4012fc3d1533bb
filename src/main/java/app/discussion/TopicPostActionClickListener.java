/*
 * Handles three controls on the topic post comment screen, picked by the type given at
 * construction. Type 0 clears the edit session's text, type 1 opens the comment sort sheet, and
 * any other type opens the verified-author sheet. The activity's edit session, sort value and post
 * are read at click time, so the listener can be created before that state exists.
 */
package app.discussion;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.common.UtilsKt;
import mentiontag.MentionInputController;
import app.ui.sort.CommentSortBottomSheet;
import app.bramedor.BrameDorBottomSheet;
import app.bramedor.BrameDorInfo;

import com.ixrevio.doctorsapp.entities.discussion.Author;
import com.ixrevio.doctorsapp.entities.discussion.DiscussionPostItem;
import com.ixrevio.doctorsapp.ui.discussion.comment.TopicPostCommentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TopicPostActionClickListener implements View.OnClickListener {
    public final int type;
    public final TopicPostCommentActivity activity;

    // 0: cancel editing, 1: choose the comment sort, otherwise show the verified badge info
    @Override
    public final void onClick(View view) {
        TopicPostCommentActivity activity = this.activity;
        switch (type) {
            case 0:
                {
                    MentionInputController editSession = activity.shareHelper;
                    // With no edit session active there is nothing to clear, so the tap is
                    // ignored.
                    if (editSession != null) {
                        editSession.clearText();
                    }
                    return;
                }
            case 1:
                {
                    String selectedSort = activity.commentSort;
                    com.ixrevio.doctorsapp.ui.discussion.comment.SortSelectionHandler sortCallback = new com.ixrevio.doctorsapp.ui.discussion.comment.SortSelectionHandler(activity);
                    CommentSortBottomSheet sortSheet = new CommentSortBottomSheet();
                    Bundle bundle = new Bundle();
                    // The sheet receives the current sort under "selected_sort"; a null sort is
                    // stored as null.
                    bundle.putString("selected_sort", selectedSort);
                    sortSheet.setArguments(bundle);
                    // The callback is set after construction and before show, so a choice reaches
                    // SortSelectionHandler, which was given the activity.
                    sortSheet.onSortSelected = sortCallback;
                    // "sort" is the tag under which the fragment manager holds this sheet.
                    sortSheet.show(activity.getSupportFragmentManager(), "sort");
                    return;
                }
            default:
                {
                    DiscussionPostItem item = activity.post;
                    boolean isIxrevioVerified;
                    if (item != null) {
                        Author author = item.getAuthor();
                        // A missing post or a missing author counts as not verified.
                        isIxrevioVerified = author != null && author.isIxrevioVerified() == 1;
                    } else {
                        isIxrevioVerified = false;
                    }
                    // Only authors whose isIxrevioVerified is 1 get the sheet. For all others the
                    // click does nothing.
                    if (isIxrevioVerified) {
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                        DiscussionPostItem item1 = activity.post;
                        String verifiedDate = null;
                        Author author;
                        String name;
                        if (item1 != null && (author = item1.getAuthor()) != null) {
                            name = author.getName();
                        } else {
                            name = null;
                        }
                        // A missing name or verified date goes through stringOrEmpty before
                        // BrameDorInfo is built.
                        String authorName = UtilsKt.stringOrEmpty(name);
                        DiscussionPostItem item2 = activity.post;
                        if (item2 != null) {
                            Author author1 = item2.getAuthor();
                            if (author1 != null) {
                                verifiedDate = author1.getVerifiedDate();
                            }
                        }
                        String date = UtilsKt.stringOrEmpty(verifiedDate);
                        BrameDorBottomSheet.Launcher.show(supportFragmentManager, new BrameDorInfo(authorName, date));
                    }
                    return;
                }
        }
    }

    public TopicPostActionClickListener(TopicPostCommentActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
