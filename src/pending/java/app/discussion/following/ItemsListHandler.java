package app.discussion.following;

import ck.z_2;

import com.ixrevio.doctorsapp.ui.discussion.following.FollowingGroupActivity;
import com.ixrevio.doctorsapp.ui.discussion.following.FollowingGroupItemsCoroutine;

import java.util.List;

import qk.l_2;

import ti.w_2;

import zk.d0_2;
import zk.q0_2;

/**
 * Each list received starts its own FollowingGroupItemsCoroutine for the activity. Nothing here
 * cancels or merges an earlier one, so two calls start two coroutines.
 */
public final class ItemsListHandler extends l_2 implements pk.l_2 {
    public final FollowingGroupActivity activity;

    @Override
    public final Object invoke(Object obj) {
        List itemsList = (List) obj;
        qk.k_2.e(itemsList, "itemsList");
        w_2.C(d0_2.a(q0_2.a), null, null, new FollowingGroupItemsCoroutine(this.activity, itemsList, null), 3);
        return z_2.a;
    }

    public ItemsListHandler(FollowingGroupActivity followingGroupActivity) {
        super(1);
        this.activity = followingGroupActivity;
    }
}
