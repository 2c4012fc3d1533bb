/*
 * Helper base class that passes each call, and toString's delegate entry, on to whatever
 * delegate() returns. Subclasses supply that delegate and may override a, the only forwarder here
 * that is not final. delegate() is called again in every method, so a subclass may change its
 * target between calls.
 */
package loadbalancer;

import java.util.concurrent.ScheduledExecutorService;

import io.grpc.SynchronizationContext;
import io.grpc.LoadBalancer;

public abstract class ForwardingLoadBalancerHelper extends LoadBalancer.Helper {
    public abstract LoadBalancer.Helper delegate();

    @Override
    public final io.grpc.ChannelLogger b() {
        return delegate().b();
    }

    @Override
    public final ScheduledExecutorService c() {
        return delegate().c();
    }

    @Override
    public final SynchronizationContext d() {
        return delegate().d();
    }

    @Override
    public final void e() {
        delegate().e();
    }

    @Override
    public LoadBalancer.g a(LoadBalancer.a_2 args) {
        return delegate().a(args);
    }

    @Override
    public final String toString() {
        com.google.common.base.MoreObjects.ToStringHelper toStringHelper = com.google.common.base.MoreObjects.toStringHelper(this);
        toStringHelper.c(delegate(), "delegate");
        return toStringHelper.toString();
    }
}
