/*
 * Makes a subchannel wrapper transparent: its address list, logger and e() result come from the
 * wrapped subchannel, and f() and g() go to it.
 */
package loadbalancer;

import java.util.List;

import io.grpc.LoadBalancer;
import io.grpc.EquivalentAddressGroup;

/**
 * Every call goes to the TrackedSubchannel's delegate; any other subclass fails the cast.
 */
public abstract class ForwardingSubchannel extends LoadBalancer.g {

    @Override
    public final List<EquivalentAddressGroup> b() {
        // The field is read fresh on each call, so it must be set and non-null before any call.
        return ((TrackingLoadBalancer.TrackedSubchannel) this).delegate.b();
    }

    @Override
    public final io.grpc.ChannelLogger d() {
        return ((TrackingLoadBalancer.TrackedSubchannel) this).delegate.d();
    }

    @Override
    public final Object e() {
        return ((TrackingLoadBalancer.TrackedSubchannel) this).delegate.e();
    }

    @Override
    public final void f() {
        ((TrackingLoadBalancer.TrackedSubchannel) this).delegate.f();
    }

    @Override
    public final void g() {
        ((TrackingLoadBalancer.TrackedSubchannel) this).delegate.g();
    }
}
