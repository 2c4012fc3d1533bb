package loadbalancer;

import androidx.activity.q;

import ti.i0_2;
import ti.m_2;

public final class PendingUpdateHelper extends ForwardingLoadBalancerHelper {
    public i0_2 lb;
    public final GracefulSwitchLoadBalancer owner;

    public PendingUpdateHelper(GracefulSwitchLoadBalancer gracefulSwitchLoadBalancer) {
        this.owner = gracefulSwitchLoadBalancer;
    }

    @Override
    public final i0_2.c_2 delegate() {
        return this.owner.helper;
    }

    // Updates from the pending balancer are held until it is READY; the current one reports directly.
    @Override
    public final void f(m_2 state, i0_2.h_2 picker) {
        boolean z;
        // This must be the balancer this helper was created for. Updates from a balancer that is
        // neither pending nor current are dropped.
        i0_2 balancer = this.lb;
        GracefulSwitchLoadBalancer gracefulSwitchLoadBalancer = this.owner;
        i0_2 pendingLb = gracefulSwitchLoadBalancer.pendingLb;
        if (balancer == pendingLb) {
            q.B("there's pending lb while current lb has been out of READY", gracefulSwitchLoadBalancer.currentReady);
            gracefulSwitchLoadBalancer.pendingState = state;
            gracefulSwitchLoadBalancer.pendingPicker = picker;
            // The pending balancer becomes current as soon as it reports READY.
            if (state == m_2.READY) {
                gracefulSwitchLoadBalancer.promotePending();
            }
        } else if (balancer == gracefulSwitchLoadBalancer.currentLb) {
            if (state == m_2.READY) {
                z = true;
            } else {
                z = false;
            }
            gracefulSwitchLoadBalancer.currentReady = z;
            // When current leaves READY and a real pending balancer exists, pending is promoted at
            // once with its last stored state. Otherwise the update passes straight through.
            if (z || pendingLb == gracefulSwitchLoadBalancer.slowStartPendingLb) {
                this.owner.helper.f(state, picker);
            } else {
                gracefulSwitchLoadBalancer.promotePending();
            }
        }
    }
}
