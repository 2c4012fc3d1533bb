/*
 * Adapts link taps to a Kotlin one-argument function usable from Java. Each OpenLinkAction is
 * opened through the open extension with the stored context.
 */
package discussion;

import android.content.Context;

import com.ixrevio.doctorsapp.ui.article.ArticleAction;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Taps on a link in a post's description: opens it.
 */
public final class MentionClickHandler extends Lambda<Unit> implements kotlin.jvm.functions.Function1<ArticleAction.OpenLinkAction, Unit> {
    public final Context context;

    public MentionClickHandler(Context context) {
        // The arity passed to Lambda is 1, matching Function1.
        super(1);
        this.context = context;
    }

    @Override
    public final Unit invoke(ArticleAction.OpenLinkAction action) {
        LinkActionsKt.open(action, this.context);
        return Unit.INSTANCE;
    }
}
