package loadbalancer;

import ti.a1_2;
import ti.i0_2;

// Forwards to the pending balancer, or to the current one while only the placeholder is pending.
public abstract class ForwardingLoadBalancer extends i0_2 {
    /**
     * Only GracefulSwitchLoadBalancer can extend this; any other subclass fails the cast.
     */
    @Override
    public final boolean b() {
        i0_2 delegate;
        GracefulSwitchLoadBalancer balancer = (GracefulSwitchLoadBalancer) this;
        i0_2 pending = balancer.pendingLb;
        // Compared by identity. With no real pending balancer, calls go to the current one. If
        // both are still the placeholder, the placeholder handles the call, and its address
        // handler throws.
        if (pending == balancer.slowStartPendingLb) {
            delegate = balancer.currentLb;
        } else {
            delegate = pending;
        }
        return delegate.b();
    }

    @Override
    public final void c(a1_2 status) {
        i0_2 delegate;
        GracefulSwitchLoadBalancer balancer = (GracefulSwitchLoadBalancer) this;
        i0_2 pending = balancer.pendingLb;
        if (pending == balancer.slowStartPendingLb) {
            delegate = balancer.currentLb;
        } else {
            delegate = pending;
        }
        delegate.c(status);
    }

    @Override
    public final void d(i0_2.f_2 addresses) {
        i0_2 delegate;
        GracefulSwitchLoadBalancer balancer = (GracefulSwitchLoadBalancer) this;
        i0_2 pending = balancer.pendingLb;
        if (pending == balancer.slowStartPendingLb) {
            delegate = balancer.currentLb;
        } else {
            delegate = pending;
        }
        delegate.d(addresses);
    }

    @Override
    public final void e() {
        i0_2 delegate;
        GracefulSwitchLoadBalancer balancer = (GracefulSwitchLoadBalancer) this;
        i0_2 pending = balancer.pendingLb;
        if (pending == balancer.slowStartPendingLb) {
            delegate = balancer.currentLb;
        } else {
            delegate = pending;
        }
        delegate.e();
    }

    @Override
    public final String toString() {
        q9.f_2.a_2 toStringHelper = q9.f_2.b(this);
        GracefulSwitchLoadBalancer balancer = (GracefulSwitchLoadBalancer) this;
        i0_2 delegate = balancer.pendingLb;
        // Reports the same delegate the calls above would use.
        if (delegate == balancer.slowStartPendingLb) {
            delegate = balancer.currentLb;
        }
        toStringHelper.c(delegate, "delegate");
        return toStringHelper.toString();
    }
}
