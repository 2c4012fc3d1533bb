/*
 * Holds a current and a pending child balancer, so one policy can replace another while the old
 * one keeps serving. Both fields start as the slowStartPendingLb placeholder. PendingUpdateHelper
 * records the pending child's state and picker and calls promotePending when that child should
 * take over, and ForwardingLoadBalancer routes calls to whichever child applies.
 */
package loadbalancer;

import io.grpc.Status;
import io.grpc.LoadBalancer;
import io.grpc.ConnectivityState;

public final class GracefulSwitchLoadBalancer extends ForwardingLoadBalancer {
    public final LoadBalancer.Helper helper;
    public LoadBalancer.b_2 currentProvider;
    public LoadBalancer.b_2 pendingProvider;
    public LoadBalancer.SubchannelPicker pendingPicker;
    public ConnectivityState pendingState;
    public boolean currentReady;
    /**
     * Static picker shared by all instances; every pick returns the constant PickResult.e,
     * whatever its args.
     */
    public static final LoadBalancer.SubchannelPicker BUFFER_PICKER = new LoadBalancer.SubchannelPicker() {
        @Override
        public final LoadBalancer.PickResult a(LoadBalancer.PickSubchannelArgs args) {
            return LoadBalancer.PickResult.e;
        }

        @Override
        public final String toString() {
            return "BUFFER_PICKER";
        }
    };
    // Placeholder used while no real balancer is current or pending.
    public final LoadBalancer slowStartPendingLb = new LoadBalancer() {
        @Override
        public final void c(Status a1_2Var) {
            GracefulSwitchLoadBalancer.this.helper.f(ConnectivityState.TRANSIENT_FAILURE, new ErrorPickerFactory(a1_2Var));
        }

        @Override
        public final void d(LoadBalancer.ResolvedAddresses f_2Var) {
            throw new IllegalStateException("GracefulSwitchLoadBalancer must switch to a load balancing policy before handling ResolvedAddresses");
        }

        @Override
        public final void f() {
        }
    };
    /**
     * Both fields start on the placeholder, so pendingLb being the placeholder means no switch is
     * pending.
     */
    public LoadBalancer currentLb = slowStartPendingLb;
    public LoadBalancer pendingLb = slowStartPendingLb;

    public GracefulSwitchLoadBalancer(TrackingLoadBalancer.ChildHelper childHelper) {
        this.helper = childHelper;
    }

    @Override
    public final void f() {
        // Calls f on the pending child before the current one; on the placeholder, f does nothing.
        this.pendingLb.f();
        this.currentLb.f();
    }

    public final void promotePending() {
        // Publishes the pending child's last state and picker first, then calls f on the old
        // current child, then moves pending into current and puts the placeholder back in pending,
        // so afterwards no switch is pending.
        ConnectivityState state = this.pendingState;
        LoadBalancer.SubchannelPicker picker = this.pendingPicker;
        this.helper.f(state, picker);
        this.currentLb.f();
        this.currentLb = this.pendingLb;
        this.currentProvider = this.pendingProvider;
        this.pendingLb = slowStartPendingLb;
        this.pendingProvider = null;
    }
}
