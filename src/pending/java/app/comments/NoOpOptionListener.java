package app.comments;

import ck.z_2;

import qk.k_2;
import qk.l_2;

public final class NoOpOptionListener extends l_2 implements pk.l_2<CommentOption, z_2> {
    /**
     * Shared default for CommentOptionsSheet.onOptionSelected. It ignores the option it receives
     * and has no effect.
     */
    public static final NoOpOptionListener instance = new NoOpOptionListener();

    public NoOpOptionListener() {
        super(1);
    }

    @Override
    public final z_2 invoke(CommentOption commentOption) {
        CommentOption it = commentOption;
        k_2.e(it, "it");
        return z_2.a;
    }
}
