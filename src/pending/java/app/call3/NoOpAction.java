package app.call3;

import ck.z_2;

import qk.l_2;

public final class NoOpAction extends l_2 implements pk.a_2 {

    /**
     * Shared instance. It holds no state and invoke always returns z_2.a.
     */
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return z_2.a;
    }
}
