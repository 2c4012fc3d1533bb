package app.discussion.following;

import ck.z_2;

import java.util.List;

import qk.l_2;

import ti.w_2;

import zk.d0_2;
import zk.q0_2;

/**
 * Each list starts a separate FollowingGroupFirstPageCoroutine for the fragment. Nothing here
 * cancels one that is still running.
 */
public final class ItemsListListener extends l_2 implements pk.l_2 {
    public final GroupForumFragment activity;

    @Override
    public final Object invoke(Object obj) {
        List itemsList = (List) obj;
        qk.k_2.e(itemsList, "itemsList");
        w_2.C(d0_2.a(q0_2.a), null, null, new FollowingGroupFirstPageCoroutine(this.activity, itemsList, null), 3);
        return z_2.a;
    }

    public ItemsListListener(GroupForumFragment groupForumFragment) {
        super(1);
        this.activity = groupForumFragment;
    }
}
