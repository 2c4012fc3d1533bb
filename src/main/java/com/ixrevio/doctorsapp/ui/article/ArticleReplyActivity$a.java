package com.ixrevio.doctorsapp.ui.article;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Click callback for the article tags; a click does nothing.
 */
public final class ArticleReplyActivity$a extends Lambda implements Function1 {
    public static final ArticleReplyActivity$a INSTANCE = new ArticleReplyActivity$a();

    @Override
    public final Object invoke(Object tag) {
        // This returns without acting, so tapping a tag on this screen has no effect.
        return Unit.INSTANCE;
    }

    public ArticleReplyActivity$a() {
        super(1);
    }
}
