/*
 * Subchannel picker that holds one fixed Status; GracefulSwitchLoadBalancer's placeholder installs
 * it together with TRANSIENT_FAILURE. Its pick method ignores its arguments and builds every
 * result from that status alone.
 */
package loadbalancer;

import io.grpc.Status;
import io.grpc.LoadBalancer;

public final class ErrorPickerFactory extends LoadBalancer.SubchannelPicker {
    public final Status status;

    public ErrorPickerFactory(Status a1_2Var) {
        this.status = a1_2Var;
    }

    @Override
    public final LoadBalancer.PickResult a(LoadBalancer.PickSubchannelArgs args) {
        // The args are never read, so every pick through this picker gets a result built from the
        // same status.
        return LoadBalancer.PickResult.a(this.status);
    }

    @Override
    public final String toString() {
        com.google.common.base.MoreObjects.ToStringHelper toStringHelper = new com.google.common.base.MoreObjects.ToStringHelper(ErrorPickerFactory.class.getSimpleName());
        toStringHelper.c(this.status, "error");
        return toStringHelper.toString();
    }
}
