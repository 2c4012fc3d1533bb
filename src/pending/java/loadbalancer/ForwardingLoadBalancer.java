/*
 * Base class whose methods each forward to one delegate chosen from GracefulSwitchLoadBalancer's
 * fields. Each method casts this to GracefulSwitchLoadBalancer and reads pendingLb and currentLb
 * again on every call, so forwarding follows a switch as soon as those fields change. The same
 * choice of delegate is written out in each method.
 */
package loadbalancer;

import io.grpc.Status;
import io.grpc.LoadBalancer;

// Forwards to the pending balancer, or to the current one while only the placeholder is pending.
public abstract class ForwardingLoadBalancer extends LoadBalancer {
    @Override
    public final boolean b() {
        LoadBalancer delegate;
        // A subclass other than GracefulSwitchLoadBalancer would fail this cast with
        // ClassCastException.
        GracefulSwitchLoadBalancer balancer = (GracefulSwitchLoadBalancer) this;
        LoadBalancer pending = balancer.pendingLb;
        // This compares references with the placeholder instance, not by equals.
        if (pending == balancer.slowStartPendingLb) {
            delegate = balancer.currentLb;
        } else {
            delegate = pending;
        }
        // Example: right after construction both fields hold the placeholder, so the call lands on
        // the placeholder itself.
        return delegate.b();
    }

    @Override
    public final void c(Status status) {
        LoadBalancer delegate;
        GracefulSwitchLoadBalancer balancer = (GracefulSwitchLoadBalancer) this;
        LoadBalancer pending = balancer.pendingLb;
        if (pending == balancer.slowStartPendingLb) {
            delegate = balancer.currentLb;
        } else {
            delegate = pending;
        }
        // With only the placeholder installed, its c passes TRANSIENT_FAILURE and an
        // ErrorPickerFactory for this status to the owner's helper.
        delegate.c(status);
    }

    @Override
    public final void d(LoadBalancer.ResolvedAddresses addresses) {
        LoadBalancer delegate;
        GracefulSwitchLoadBalancer balancer = (GracefulSwitchLoadBalancer) this;
        LoadBalancer pending = balancer.pendingLb;
        if (pending == balancer.slowStartPendingLb) {
            delegate = balancer.currentLb;
        } else {
            delegate = pending;
        }
        // With no real balancer installed, the placeholder's d throws IllegalStateException, so
        // addresses cannot be handled before a switch.
        delegate.d(addresses);
    }

    @Override
    public final void e() {
        LoadBalancer delegate;
        GracefulSwitchLoadBalancer balancer = (GracefulSwitchLoadBalancer) this;
        LoadBalancer pending = balancer.pendingLb;
        if (pending == balancer.slowStartPendingLb) {
            delegate = balancer.currentLb;
        } else {
            delegate = pending;
        }
        delegate.e();
    }

    @Override
    public final String toString() {
        com.google.common.base.MoreObjects.ToStringHelper toStringHelper = com.google.common.base.MoreObjects.toStringHelper(this);
        GracefulSwitchLoadBalancer balancer = (GracefulSwitchLoadBalancer) this;
        LoadBalancer delegate = balancer.pendingLb;
        // The same choice of delegate as the other methods, so the output names the balancer that
        // calls would reach.
        if (delegate == balancer.slowStartPendingLb) {
            delegate = balancer.currentLb;
        }
        toStringHelper.c(delegate, "delegate");
        return toStringHelper.toString();
    }
}
