/*
 * Helper handed to a child balancer, with that child kept in lb, that routes the child's state
 * updates through GracefulSwitchLoadBalancer's switch logic. All other helper calls reach the
 * owner's helper unchanged through delegate().
 */
package loadbalancer;

import com.google.common.base.Preconditions;

import io.grpc.LoadBalancer;
import io.grpc.ConnectivityState;

public final class PendingUpdateHelper extends ForwardingLoadBalancerHelper {
    public LoadBalancer lb;
    public final GracefulSwitchLoadBalancer owner;

    public PendingUpdateHelper(GracefulSwitchLoadBalancer gracefulSwitchLoadBalancer) {
        this.owner = gracefulSwitchLoadBalancer;
    }

    @Override
    public final LoadBalancer.Helper delegate() {
        return this.owner.helper;
    }

    // Updates from the pending balancer are held until it is READY; the current one reports directly.
    @Override
    public final void f(ConnectivityState state, LoadBalancer.SubchannelPicker picker) {
        boolean z;
        LoadBalancer balancer = this.lb;
        GracefulSwitchLoadBalancer gracefulSwitchLoadBalancer = this.owner;
        LoadBalancer pendingLb = gracefulSwitchLoadBalancer.pendingLb;
        // A child that is neither pending nor current gets its update dropped.
        if (balancer == pendingLb) {
            // A pending child may report only while the current child is READY; otherwise
            // checkState throws IllegalStateException.
            Preconditions.checkState(gracefulSwitchLoadBalancer.currentReady, "there's pending lb while current lb has been out of READY");
            gracefulSwitchLoadBalancer.pendingState = state;
            gracefulSwitchLoadBalancer.pendingPicker = picker;
            if (state == ConnectivityState.READY) {
                gracefulSwitchLoadBalancer.promotePending();
            }
        } else if (balancer == gracefulSwitchLoadBalancer.currentLb) {
            if (state == ConnectivityState.READY) {
                z = true;
            } else {
                z = false;
            }
            gracefulSwitchLoadBalancer.currentReady = z;
            // Example: the current child drops to CONNECTING while a pending child exists, so
            // currentReady turns false and the pending child's last state and picker are published
            // in its place. With no pending child, the update passes straight through.
            if (z || pendingLb == gracefulSwitchLoadBalancer.slowStartPendingLb) {
                this.owner.helper.f(state, picker);
            } else {
                gracefulSwitchLoadBalancer.promotePending();
            }
        }
    }
}
