/*
 * Shared callback for article actions that only checks that its argument is non-null; INSTANCE is
 * the single reusable instance. A non-ArticleAction argument throws ClassCastException at the
 * cast.
 */
package app.discussion.reply;

import com.ixrevio.doctorsapp.ui.article.ArticleAction;

public final class ArticleNoOpLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final ArticleNoOpLambda INSTANCE = new ArticleNoOpLambda();

    public ArticleNoOpLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((ArticleAction) obj, "it");
        return kotlin.Unit.INSTANCE;
    }
}
