/*
 * Supplies a stateless do-nothing handler for ArticleAction values; the shared INSTANCE can be
 * passed wherever an article callback is required but nothing should happen.
 */
package app.discussion.reply;

import kotlin.Unit;

import com.ixrevio.doctorsapp.ui.article.ArticleAction;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ArticleClickNoOp extends Lambda implements Function1 {
    public static final ArticleClickNoOp INSTANCE = new ArticleClickNoOp();

    public ArticleClickNoOp() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A null argument still throws here before Unit is returned.
        Intrinsics.checkNotNullParameter((ArticleAction) obj, "it");
        return Unit.INSTANCE;
    }
}
