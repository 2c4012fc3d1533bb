/*
 * Handles the Result of a paged FollowingGroupResponse request for a GroupForumFragment. Whatever
 * the outcome, it first clears the adapter's isLoading flag and hides the progress bar. An Error
 * result, or a Success whose body status is not 200, shows the message as a fragment toast. A 200
 * success copies the total and current page into the adapter and passes the page items to the
 * stored callback, which decides how they are used. Results that are neither Error nor Success
 * change only the flag and the progress bar.
 */
package app.discussion.following;

import android.view.View;
import android.widget.ProgressBar;

import kotlin.Unit;

import app.network.Result;

import com.ixrevio.doctorsapp.entities.discussion.FollowingGroupData;
import com.ixrevio.doctorsapp.entities.discussion.FollowingGroupResponse;
import com.ixrevio.doctorsapp.entities.discussion.GroupTopicItem;

import app.binding.FollowingGroupBinding;
import app.common.UtilsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Lambda;

public final class ResponseHandler extends Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * The adapter and binding must already be set on this fragment; either being null raises an
     * uninitialized-property exception.
     */
    public final GroupForumFragment activity;
    /**
     * Never receives null: an empty list is substituted when the response lacks data or items.
     */
    public final kotlin.jvm.functions.Function1<List<GroupTopicItem>, Unit> callback;

    @Override
    public final Object invoke(Object obj) {
        String message;
        // An argument that is not a Result throws ClassCastException here.
        Result callbackObject = (Result) obj;
        GroupForumFragment groupForumFragment = this.activity;
        ForumAdapter followingForumAdapter = groupForumFragment.adapter;
        if (followingForumAdapter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // The flag is cleared before the binding check, so even when the binding exception is
        // thrown, the adapter is no longer marked as loading.
        followingForumAdapter.isLoading = false;
        FollowingGroupBinding fviewgroupbinding = groupForumFragment.binding;
        if (fviewgroupbinding != null) {
            ((ProgressBar) fviewgroupbinding.progressBar).setVisibility(View.GONE);
            // Error results only toast their message; the adapter's page fields keep their
            // previous values.
            if (callbackObject instanceof Result.Error) {
                Result.Error callbackError = (Result.Error) callbackObject;
                UtilsKt.showFragmentToast(groupForumFragment, callbackError.message);
            } else if (callbackObject instanceof Result.Success) {
                Result.Success callbackSuccess = (Result.Success) callbackObject;
                FollowingGroupResponse followingGroupResponse = (FollowingGroupResponse) callbackSuccess.body;
                // The status field inside the body decides the outcome, not the Success wrapper
                // alone. A Success body with status 404 goes to the else branch and toasts its
                // message.
                if (followingGroupResponse.getStatus() == 200) {
                    ForumAdapter followingForumAdapter2 = groupForumFragment.adapter;
                    if (followingForumAdapter2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    FollowingGroupData followingGroupDataObject = followingGroupResponse.getData();
                    // With no data, totalPage becomes Integer.MAX_VALUE, the same value the
                    // adapter starts with.
                    followingForumAdapter2.totalPage = followingGroupDataObject != null ? followingGroupDataObject.getTotalPage() : Integer.MAX_VALUE;
                    ForumAdapter followingForumAdapter3 = groupForumFragment.adapter;
                    if (followingForumAdapter3 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    FollowingGroupData followingGroupDataObject2 = followingGroupResponse.getData();
                    // With no data, currentPage falls back to 1. With data, for example page 2 of
                    // 5, currentPage becomes 2 and totalPage becomes 5.
                    followingForumAdapter3.currentPage = followingGroupDataObject2 != null ? followingGroupDataObject2.getCurrentPage() : 1;
                    kotlin.jvm.functions.Function1<List<GroupTopicItem>, Unit> callback = this.callback;
                    FollowingGroupData followingGroupDataObject3 = followingGroupResponse.getData();
                    List<GroupTopicItem> items = followingGroupDataObject3 != null ? followingGroupDataObject3.getItems() : null;
                    // A missing items list becomes a new empty list, so the callback always gets a
                    // non-null list; handed to addItems, it would change nothing.
                    if (items == null) {
                        items = new ArrayList<>();
                    }
                    // The page fields are updated before the callback runs, so the callback
                    // already sees the new page numbers.
                    callback.invoke(items);
                } else {
                    message = followingGroupResponse.getMessage();
                    UtilsKt.showFragmentToast(groupForumFragment, message);
                }
            }
            return Unit.INSTANCE;
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * The wildcard callback type is narrowed by an unchecked cast with no runtime check.
     */
    public ResponseHandler(GroupForumFragment groupForumFragment, kotlin.jvm.functions.Function1<? super List<GroupTopicItem>, Unit> function1) {
        super(1);
        this.activity = groupForumFragment;
        this.callback = (kotlin.jvm.functions.Function1<List<GroupTopicItem>, Unit>) (kotlin.jvm.functions.Function1) function1;
    }
}
