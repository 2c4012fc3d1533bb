/*
 * Processes a network Result carrying a FollowingGroupResponse for a FollowingGroupActivity. The
 * adapter's loading flag and the progress bar are reset on every outcome. Failures, meaning an
 * Error result or a Success body whose status is not 200, are reported with an activity toast.
 * Only a status of 200 updates totalPage and currentPage on the adapter and then hands the items
 * list to the callback. A Result of any other subtype leaves everything else untouched.
 */
package app.discussion.following;

import android.view.View;
import android.widget.ProgressBar;

import kotlin.Unit;

import app.network.Result;

import com.ixrevio.doctorsapp.entities.discussion.FollowingGroupData;
import com.ixrevio.doctorsapp.entities.discussion.FollowingGroupResponse;
import com.ixrevio.doctorsapp.entities.discussion.GroupTopicItem;
import com.ixrevio.doctorsapp.ui.discussion.following.FollowingGroupActivity;

import app.binding.FollowingGroupBinding;
import app.common.UtilsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Lambda;

public final class ResultHandler extends Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Its adapter and binding fields must be set before this runs; a null in either throws the
     * Kotlin uninitialized-property exception.
     */
    public final FollowingGroupActivity activity;
    /**
     * Always called with a non-null list, because missing data or items are replaced by an empty
     * list.
     */
    public final kotlin.jvm.functions.Function1<List<GroupTopicItem>, Unit> callback;

    @Override
    public final Object invoke(Object obj) {
        String message;
        // A value that is not a Result fails this cast with ClassCastException.
        Result callbackObject = (Result) obj;
        FollowingGroupActivity followingGroupActivity = this.activity;
        ForumAdapter followingForumAdapter = followingGroupActivity.adapter;
        if (followingForumAdapter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // Reset happens before the binding is checked, so a missing binding still leaves isLoading
        // false when the exception propagates.
        followingForumAdapter.isLoading = false;
        FollowingGroupBinding fviewgroupbinding = followingGroupActivity.binding;
        if (fviewgroupbinding != null) {
            ((ProgressBar) fviewgroupbinding.progressBar).setVisibility(View.GONE);
            // On Error, only the message is toasted; totalPage and currentPage are left unchanged.
            if (callbackObject instanceof Result.Error) {
                Result.Error callbackError = (Result.Error) callbackObject;
                UtilsKt.showActivityToast(followingGroupActivity, callbackError.message);
            } else if (callbackObject instanceof Result.Success) {
                Result.Success callbackSuccess = (Result.Success) callbackObject;
                FollowingGroupResponse followingGroupResponse = (FollowingGroupResponse) callbackSuccess.body;
                // A Success wrapper is not enough: the body's own status must equal 200, and any
                // other value, such as 500, toasts the body message instead.
                if (followingGroupResponse.getStatus() == 200) {
                    ForumAdapter followingForumAdapter2 = followingGroupActivity.adapter;
                    if (followingForumAdapter2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    FollowingGroupData followingGroupDataObject = followingGroupResponse.getData();
                    // A response without data sets totalPage to Integer.MAX_VALUE, as if no total
                    // were known.
                    followingForumAdapter2.totalPage = followingGroupDataObject != null ? followingGroupDataObject.getTotalPage() : Integer.MAX_VALUE;
                    ForumAdapter followingForumAdapter3 = followingGroupActivity.adapter;
                    if (followingForumAdapter3 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    FollowingGroupData followingGroupDataObject2 = followingGroupResponse.getData();
                    // Missing data gives currentPage 1; data reporting current page 3 of 4 gives
                    // currentPage 3 and totalPage 4.
                    followingForumAdapter3.currentPage = followingGroupDataObject2 != null ? followingGroupDataObject2.getCurrentPage() : 1;
                    kotlin.jvm.functions.Function1<List<GroupTopicItem>, Unit> callback = this.callback;
                    FollowingGroupData followingGroupDataObject3 = followingGroupResponse.getData();
                    List<GroupTopicItem> items = followingGroupDataObject3 != null ? followingGroupDataObject3.getItems() : null;
                    // Null items are replaced with an empty list; addItems treats an empty list as
                    // a no-op.
                    if (items == null) {
                        items = new ArrayList<>();
                    }
                    // Runs after both page fields are written, so the callback can rely on the
                    // updated values.
                    callback.invoke(items);
                } else {
                    message = followingGroupResponse.getMessage();
                    UtilsKt.showActivityToast(followingGroupActivity, message);
                }
            }
            return Unit.INSTANCE;
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * The callback's wildcard type is cast to the field's exact type without any runtime check.
     */
    public ResultHandler(FollowingGroupActivity followingGroupActivity, kotlin.jvm.functions.Function1<? super List<GroupTopicItem>, Unit> function1) {
        super(1);
        this.activity = followingGroupActivity;
        this.callback = (kotlin.jvm.functions.Function1<List<GroupTopicItem>, Unit>) (kotlin.jvm.functions.Function1) function1;
    }
}
