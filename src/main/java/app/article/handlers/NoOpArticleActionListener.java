/*
 * Shared no-op callback for article actions: it only rejects a null argument and returns Unit, so
 * passing INSTANCE makes any article action do nothing beyond that null check.
 */
package app.article.handlers;

import com.ixrevio.doctorsapp.ui.article.ArticleAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpArticleActionListener extends Lambda implements Function1 {
    public static final NoOpArticleActionListener INSTANCE = new NoOpArticleActionListener();

    @Override
    public final Object invoke(Object articleAction) {
        Intrinsics.checkNotNullParameter((ArticleAction) articleAction, "it");
        return Unit.INSTANCE;
    }

    public NoOpArticleActionListener() {
        super(1);
    }
}
