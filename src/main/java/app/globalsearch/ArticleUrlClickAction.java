/*
 * Function object that opens a link tapped in an article result's preview text, using the Context
 * of the result card held by its SearchResultsAdapter view holder.
 */
package app.globalsearch;

import android.content.Context;

import kotlin.Unit;

import com.google.android.material.card.MaterialCardView;
import com.ixrevio.doctorsapp.ui.article.ArticleAction;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ArticleUrlClickAction extends Lambda implements kotlin.jvm.functions.Function1 {
    public final SearchResultsAdapter.ViewHolder holder;

    public ArticleUrlClickAction(SearchResultsAdapter.ViewHolder viewHolder) {
        super(1);
        this.holder = viewHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be an ArticleAction.OpenLinkAction; any other type fails this cast,
        // and null fails the check below, so open is only reached with a real action.
        ArticleAction.OpenLinkAction openLinkAction = (ArticleAction.OpenLinkAction) obj;
        Intrinsics.checkNotNullParameter(openLinkAction, "urlClick");
        Context context = ((MaterialCardView) this.holder.binding.rootView).getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        openLinkAction.open(context);
        return Unit.INSTANCE;
    }
}
