/*
 * Handles taps on the post author area and on the share control of the topic post comment screen.
 * The post is read from the activity at click time, not at construction. The type given at
 * construction picks the action: type 0 shares the post, and any other type opens the author's
 * profile. A doctor who is not the signed-in user gets the doctor detail screen with their id and
 * name as extras. Every other author, including the signed-in user's own account, gets the mini
 * patient profile.
 */
package app.discussion;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.common.UtilsKt;

import com.ixrevio.doctorsapp.entities.discussion.Author;
import com.ixrevio.doctorsapp.entities.discussion.DiscussionPostItem;
import com.ixrevio.doctorsapp.ui.discussion.comment.TopicPostCommentActivity;
import com.ixrevio.doctorsapp.ui.discussion.profile.DoctorDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AuthorClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick and stays fixed for the listener's lifetime.
     */
    public final int type;
    public final TopicPostCommentActivity activity;

    // 0: share the post, otherwise open the post author's profile
    @Override
    public final void onClick(View view) {
        TopicPostCommentActivity activity = this.activity;
        switch (type) {
            case 0:
                {
                    // With no post loaded, the share tap does nothing.
                    DiscussionPostItem item = activity.post;
                    if (item != null) {
                        activity.sharePost(item);
                    }
                    return;
                }
            default:
                {
                    DiscussionPostItem item = activity.post;
                    String name = null;
                    Author author;
                    Integer isDoctor;
                    // The doctor flag stays null when the post or its author is missing, so the
                    // doctor branch below runs only when both are present and its item.getAuthor()
                    // calls have something to read.
                    if (item != null && (author = item.getAuthor()) != null) {
                        isDoctor = author.isDoctor();
                    } else {
                        isDoctor = null;
                    }
                    // The author id is turned into a string before it is compared with the user id
                    // string, so an author id of 42 matches a user id of "42" and leads to the
                    // mini profile instead.
                    if (UtilsKt.intOrZero(isDoctor) == 1 && !Intrinsics.areEqual(String.valueOf(item.getAuthor().getId()), activity.getApp().getUserId())) {
                        Intent intent = new Intent(activity, DoctorDetailActivity.class);
                        Bundle bundle = new Bundle();
                        DiscussionPostItem item1 = activity.post;
                        Author author1;
                        Integer authorId;
                        if (item1 != null && (author1 = item1.getAuthor()) != null) {
                            authorId = author1.getId();
                        } else {
                            authorId = null;
                        }
                        // The detail screen gets its id and name under these two keys; a missing
                        // id goes through intOrZero and a missing name through stringOrEmpty
                        // first.
                        bundle.putInt("bundle_extra_params_id", UtilsKt.intOrZero(authorId));
                        DiscussionPostItem item2 = activity.post;
                        if (item2 != null) {
                            Author author2 = item2.getAuthor();
                            if (author2 != null) {
                                name = author2.getName();
                            }
                        }
                        bundle.putString("bundle_extra_params_name", UtilsKt.stringOrEmpty(name));
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                    } else {
                        // No profile opens when the post or its author is missing.
                        DiscussionPostItem item1 = activity.post;
                        if (item1 != null) {
                            Author author1 = item1.getAuthor();
                            if (author1 != null) {
                                UtilsKt.showPatientMiniProfile(activity, String.valueOf(author1.getId()));
                            }
                        }
                    }
                    return;
                }
        }
    }

    public AuthorClickListener(TopicPostCommentActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
