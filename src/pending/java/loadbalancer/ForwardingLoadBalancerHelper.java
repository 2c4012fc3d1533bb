package loadbalancer;

import java.util.concurrent.ScheduledExecutorService;

import ti.d1_2;
import ti.i0_2;

/**
 * Subclasses supply delegate(); every method except a() is final, so only subchannel creation can
 * be customized.
 */
public abstract class ForwardingLoadBalancerHelper extends i0_2.c_2 {
    /**
     * Called again on every forwarded call, so the delegate must stay valid.
     */
    public abstract i0_2.c_2 delegate();

    @Override
    public final ti.d_2 b() {
        return delegate().b();
    }

    @Override
    public final ScheduledExecutorService c() {
        return delegate().c();
    }

    @Override
    public final d1_2 d() {
        return delegate().d();
    }

    @Override
    public final void e() {
        delegate().e();
    }

    @Override
    public i0_2.g a(i0_2.a_2 args) {
        return delegate().a(args);
    }

    @Override
    public final String toString() {
        q9.f_2.a_2 toStringHelper = q9.f_2.b(this);
        toStringHelper.c(delegate(), "delegate");
        return toStringHelper.toString();
    }
}
