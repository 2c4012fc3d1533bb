/*
 * A callback that opens a link. Given an OpenLinkAction, it calls open with the context captured
 * at construction and returns Unit.
 */
package discussion;

import android.content.Context;

import com.ixrevio.doctorsapp.ui.article.ArticleAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ZoomUrlClickHandler extends Lambda implements Function1 {
    public final Context $context;

    public ZoomUrlClickHandler(Context context) {
        super(1);
        this.$context = context;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The cast assumes the argument is an OpenLinkAction. Any other value fails here with
        // ClassCastException.
        ArticleAction.OpenLinkAction action = (ArticleAction.OpenLinkAction) obj;
        Intrinsics.checkNotNullParameter(action, "urlClick");
        Context context = this.$context;
        Intrinsics.checkNotNullExpressionValue(context, "$context");
        action.open(context);
        return Unit.INSTANCE;
    }
}
