/*
 * One-argument Kotlin function that takes a loaded item list and starts first-page handling for a
 * FollowingGroupActivity through FirstPageLoadContinuationKt.launchFirstPage. It always returns
 * Unit. Its shape fits the list callback that ResultHandler invokes.
 */
package app.discussion.following;

import kotlin.Unit;

import com.ixrevio.doctorsapp.ui.discussion.following.FollowingGroupActivity;
import com.ixrevio.doctorsapp.ui.discussion.following.FirstPageLoadContinuationKt;

import java.util.List;

import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class ItemsListHandler extends Lambda<Unit> implements kotlin.jvm.functions.Function1<Object, Unit> {
    public final FollowingGroupActivity activity;

    @Override
    public final Unit invoke(Object obj) {
        // A null argument fails the not-null check with an exception naming itemsList before the
        // activity is used.
        List itemsList = (List) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemsList, "itemsList");
        FirstPageLoadContinuationKt.launchFirstPage(this.activity, itemsList);
        return Unit.INSTANCE;
    }

    public ItemsListHandler(FollowingGroupActivity followingGroupActivity) {
        // The arity of 1 given to Lambda matches the single list parameter of invoke.
        super(1);
        this.activity = followingGroupActivity;
    }
}
