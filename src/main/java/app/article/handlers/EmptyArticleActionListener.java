/*
 * Stateless no-op listener for article actions. It accepts any non-null ArticleAction and returns
 * Unit, but throws if given null, and the one INSTANCE can be shared.
 */
package app.article.handlers;

import com.ixrevio.doctorsapp.ui.article.ArticleAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmptyArticleActionListener extends Lambda implements Function1 {
    public static final EmptyArticleActionListener INSTANCE = new EmptyArticleActionListener();

    public EmptyArticleActionListener() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((ArticleAction) obj, "it");
        return Unit.INSTANCE;
    }
}
