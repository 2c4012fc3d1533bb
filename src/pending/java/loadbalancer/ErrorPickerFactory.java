package loadbalancer;

import ti.a1_2;
import ti.i0_2;

/**
 * A picker that fails every pick with one fixed status.
 */
public final class ErrorPickerFactory extends i0_2.h_2 {
    public final a1_2 status;

    public ErrorPickerFactory(a1_2 a1_2Var) {
        this.status = a1_2Var;
    }

    @Override
    public final i0_2.d_2 a(i0_2.e_2 args) {
        return i0_2.d_2.a(this.status);
    }

    @Override
    public final String toString() {
        // Labels the status "error" in the output.
        q9.f_2.a_2 toStringHelper = new q9.f_2.a_2(ErrorPickerFactory.class.getSimpleName());
        toStringHelper.c(this.status, "error");
        return toStringHelper.toString();
    }
}
