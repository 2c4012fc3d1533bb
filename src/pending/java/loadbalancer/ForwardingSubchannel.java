package loadbalancer;

import java.util.List;

import ti.i0_2;
import ti.t_2;

/**
 * Every call goes to the TrackedSubchannel's delegate; any other subclass fails the cast.
 */
public abstract class ForwardingSubchannel extends i0_2.g {

    @Override
    public final List<t_2> b() {
        return ((TrackingLoadBalancer.TrackedSubchannel) this).delegate.b();
    }

    @Override
    public final ti.d_2 d() {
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
