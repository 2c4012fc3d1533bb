/*
 * Function object that opens a link tapped inside a HomeSearchAdapter item, taking the Context
 * from the root card of the holder it was built with.
 */
package app.globalsearch;

import android.content.Context;

import kotlin.Unit;

import com.google.android.material.card.MaterialCardView;
import com.ixrevio.doctorsapp.ui.article.ArticleAction;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ArticleUrlClickHandler extends Lambda implements kotlin.jvm.functions.Function1 {
    public final HomeSearchAdapter.ItemViewHolder holder;

    public ArticleUrlClickHandler(HomeSearchAdapter.ItemViewHolder itemViewHolder) {
        super(1);
        this.holder = itemViewHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-OpenLinkAction argument fails the cast and a null one fails the parameter check.
        // The Context is read from the card at click time rather than stored, so only the holder
        // is kept.
        ArticleAction.OpenLinkAction openLinkAction = (ArticleAction.OpenLinkAction) obj;
        Intrinsics.checkNotNullParameter(openLinkAction, "urlClick");
        Context context = ((MaterialCardView) this.holder.binding.rootView).getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        openLinkAction.open(context);
        return Unit.INSTANCE;
    }
}
