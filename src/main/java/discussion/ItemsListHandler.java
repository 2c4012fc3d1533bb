/*
 * A one-argument callback bound to a group discussion activity. It takes the list of items it is
 * given and passes that list, together with the activity, to launchGroupFirstPage.
 */
package discussion;

import com.ixrevio.doctorsapp.ui.discussion.GroupDiscussionActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class ItemsListHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final GroupDiscussionActivity $activity;

    public ItemsListHandler(GroupDiscussionActivity groupDiscussionActivity) {
        super(1);
        this.$activity = groupDiscussionActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Object obj) {
        // The cast assumes the caller passes a List. A null value fails the check below under the
        // name "items".
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "items");
        GroupFirstPageLoadKt.launchGroupFirstPage(this.$activity, list);
        return Unit.INSTANCE;
    }
}
