/*
 * Updates one post's like state locally when a like callback fires. Only when the callback
 * receives false does it act: it flips the post at the stored position between liked and unliked,
 * moves its count by one, and redraws that row with a payload.
 */
package com.ixrevio.doctorsapp.ui.discussion;

import com.ixrevio.doctorsapp.entities.discussion.DiscussionPostItem;

import app.common.UtilsKt;

import java.util.ArrayList;

import discussion.DiscussionPostsAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LikeToggleHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {

    public final GroupDiscussionActivity activity;
    public final int position;

    public LikeToggleHandler(GroupDiscussionActivity activity, int position) {
        super(1);
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final Unit invoke(Boolean isLiked) {
        if (!isLiked) {
            DiscussionPostsAdapter postAdapter = this.activity.postAdapter;
            if (postAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            ArrayList<DiscussionPostItem> posts = postAdapter.posts;
            int i = this.position;
            // intOrZero reads a null flag as 0, so such a post becomes liked. Example: liked 1
            // with count 5 becomes liked 0 with count 4. A null count is read as 0 before the
            // step.
            if (UtilsKt.intOrZero(posts.get(i).isLiked()) == 1) {
                posts.get(i).setLiked(0);
                posts.get(i).setLikesCount(UtilsKt.intOrZero(posts.get(i).getLikesCount()) - 1);
            } else {
                posts.get(i).setLiked(1);
                posts.get(i).setLikesCount(UtilsKt.intOrZero(posts.get(i).getLikesCount()) + 1);
            }
            // The payload is chosen from the flag just set and goes to the adapter's payload-aware
            // rebind of that row.
            postAdapter.notifyItemChanged(i, UtilsKt.intOrZero(posts.get(i).isLiked()) == 1 ? "like" : "unlike");
        }
        return Unit.INSTANCE;
    }
}
