package loadbalancer;

import ti.a1_2;
import ti.i0_2;
import ti.m_2;

public final class GracefulSwitchLoadBalancer extends ForwardingLoadBalancer {
    public final i0_2.c_2 helper;
    public i0_2.b_2 currentProvider;
    public i0_2.b_2 pendingProvider;
    public i0_2.h_2 pendingPicker;
    public m_2 pendingState;
    public boolean currentReady;
    /**
     * Returns the same pick result for every request.
     */
    public static final i0_2.h_2 BUFFER_PICKER = new i0_2.h_2() {
        @Override
        public final i0_2.d_2 a(i0_2.e_2 args) {
            return i0_2.d_2.e;
        }

        @Override
        public final String toString() {
            return "BUFFER_PICKER";
        }
    };
    // Placeholder used while no real balancer is current or pending.
    public final i0_2 slowStartPendingLb = new i0_2() {
        @Override
        public final void c(a1_2 a1_2Var) {
            // A resolution error before any switch reports TRANSIENT_FAILURE, with a picker that
            // fails every pick with that status.
            GracefulSwitchLoadBalancer.this.helper.f(m_2.TRANSIENT_FAILURE, new ErrorPickerFactory(a1_2Var));
        }

        @Override
        public final void d(i0_2.f_2 f_2Var) {
            // Addresses arriving before any real balancer is installed are rejected.
            throw new IllegalStateException("GracefulSwitchLoadBalancer must switch to a load balancing policy before handling ResolvedAddresses");
        }

        @Override
        public final void f() {
        }
    };
    public i0_2 currentLb = slowStartPendingLb;
    public i0_2 pendingLb = slowStartPendingLb;

    public GracefulSwitchLoadBalancer(TrackingLoadBalancer.ChildHelper childHelper) {
        this.helper = childHelper;
    }

    @Override
    public final void f() {
        // The placeholder's shutdown does nothing, so this is harmless when either slot is still
        // the placeholder.
        this.pendingLb.f();
        this.currentLb.f();
    }

    /**
     * The old current balancer must be shut down before its reference is overwritten, or it would
     * be lost unclosed. Pending resets to the placeholder so the next switch starts clean.
     */
    public final void promotePending() {
        m_2 state = this.pendingState;
        i0_2.h_2 picker = this.pendingPicker;
        // Publishes the state and picker last stored by the pending balancer.
        this.helper.f(state, picker);
        this.currentLb.f();
        this.currentLb = this.pendingLb;
        this.currentProvider = this.pendingProvider;
        this.pendingLb = slowStartPendingLb;
        this.pendingProvider = null;
    }
}
