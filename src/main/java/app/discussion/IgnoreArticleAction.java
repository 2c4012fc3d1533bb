/*
 * Shared no-op handler for ArticleAction callbacks, used where an action must be accepted but
 * needs no response.
 */
package app.discussion;

import com.ixrevio.doctorsapp.ui.article.ArticleAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IgnoreArticleAction extends Lambda<Unit> implements Function1<ArticleAction, Unit> {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final IgnoreArticleAction INSTANCE = new IgnoreArticleAction();

    public IgnoreArticleAction() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(ArticleAction it) {
        // A null action throws here instead of being silently accepted.
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }
}
