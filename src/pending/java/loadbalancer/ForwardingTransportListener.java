/*
 * Lets CountingTracer stand in front of another stream tracer without changing what that tracer
 * sees. Each callback declared here is relayed to the tracer held in the delegate field, with the
 * same arguments in the same order. Callbacks not declared here stay open for CountingTracer or
 * the base class.
 */
package loadbalancer;

import loadbalancer.TrackingLoadBalancer.TrackingPicker.TracerFactory.CountingTracer;

import io.grpc.Metadata;

/**
 * Every callback and toString go unchanged to the CountingTracer's delegate. The methods are
 * final, so a subclass cannot change this. Any subclass other than CountingTracer throws
 * ClassCastException on its first call.
 */
public abstract class ForwardingTransportListener extends io.grpc.ClientStreamTracer {

    /**
     * No argument is changed, checked or recorded here, so both numbers reach the delegate exactly
     * as the caller passed them.
     */
    @Override
    public final void N0(int i10, long j10) {
        ((CountingTracer) this).delegate.N0(i10, j10);
    }

    @Override
    public final void O0(long j10) {
        ((CountingTracer) this).delegate.O0(j10);
    }

    @Override
    public final void P0(long j10) {
        ((CountingTracer) this).delegate.P0(j10);
    }

    @Override
    public final void i1(long j10) {
        ((CountingTracer) this).delegate.i1(j10);
    }

    @Override
    public final void M0(int i10) {
        ((CountingTracer) this).delegate.M0(i10);
    }

    @Override
    public final void g1(int i10, long j10, long j11) {
        ((CountingTracer) this).delegate.g1(i10, j10, j11);
    }

    @Override
    public final void h1(long j10) {
        ((CountingTracer) this).delegate.h1(j10);
    }

    /**
     * Both objects are passed by reference as received, null included; this layer never inspects
     * them.
     */
    @Override
    public final void A1(io.grpc.Attributes socketAddress, Metadata stats) {
        ((CountingTracer) this).delegate.A1(socketAddress, stats);
    }

    @Override
    public final void z1() {
        ((CountingTracer) this).delegate.z1();
    }

    @Override
    public final void y1(Metadata stats) {
        ((CountingTracer) this).delegate.y1(stats);
    }

    @Override
    public final void x1() {
        ((CountingTracer) this).delegate.x1();
    }

    @Override
    public final void w1() {
        ((CountingTracer) this).delegate.w1();
    }

    /**
     * Shows only the delegate, so logs identify the wrapped tracer.
     */
    @Override
    public final String toString() {
        com.google.common.base.MoreObjects.ToStringHelper toStringHelper = com.google.common.base.MoreObjects.toStringHelper(this);
        // The field is read when toString runs, so the output names whichever tracer it holds at
        // that moment.
        toStringHelper.c(((CountingTracer) this).delegate, "delegate");
        return toStringHelper.toString();
    }

    /**
     * Also final, so a subclass cannot add behaviour to this callback.
     */
    @Override
    public final void f1(int i10) {
        ((CountingTracer) this).delegate.f1(i10);
    }
}
