/*
 * Function1 that accepts any argument and returns Unit without doing anything. Because it holds no
 * state, one shared INSTANCE can serve every caller.
 */
package app.article.handlers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Callback that ignores the article action it receives.
 */
public final class NoOpArticleActionHandler extends Lambda implements Function1 {
    public static final NoOpArticleActionHandler INSTANCE = new NoOpArticleActionHandler();

    public NoOpArticleActionHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        return Unit.INSTANCE;
    }
}
