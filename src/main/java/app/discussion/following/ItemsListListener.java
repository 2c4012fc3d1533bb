/*
 * Counterpart for GroupForumFragment. Given the loaded item list, it builds a
 * FollowingGroupFirstPageCoroutine for the fragment and list and calls launch, then returns Unit.
 * It has the one-list shape of the callback that ResponseHandler invokes.
 */
package app.discussion.following;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class ItemsListListener extends Lambda implements kotlin.jvm.functions.Function1 {
    public final GroupForumFragment activity;

    @Override
    public final Object invoke(Object obj) {
        List itemsList = (List) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemsList, "itemsList");
        // A new coroutine object is created on each call, so every delivered list gets its own
        // launch.
        new FollowingGroupFirstPageCoroutine(this.activity, itemsList).launch();
        return Unit.INSTANCE;
    }

    public ItemsListListener(GroupForumFragment groupForumFragment) {
        super(1);
        this.activity = groupForumFragment;
    }
}
