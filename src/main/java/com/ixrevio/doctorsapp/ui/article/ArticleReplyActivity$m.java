/*
 * Shared two-argument callback that does nothing, handed to the reply adapter in onCreate as its
 * first callback.
 */
package com.ixrevio.doctorsapp.ui.article;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Callback that ignores the position and the comment it gets.
 */
public final class ArticleReplyActivity$m extends Lambda implements Function2 {
    public static final ArticleReplyActivity$m INSTANCE = new ArticleReplyActivity$m();

    /**
     * The cast still throws ClassCastException for a position that isn't a Number; the comment is
     * never read.
     */
    @Override
    public final Object invoke(Object position, Object comment) {
        ((Number) position).intValue();
        return Unit.INSTANCE;
    }

    public ArticleReplyActivity$m() {
        super(2);
    }
}
