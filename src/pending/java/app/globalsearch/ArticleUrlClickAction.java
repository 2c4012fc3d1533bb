package app.globalsearch;

import android.content.Context;

import ck.z_2;

import com.google.android.material.card.MaterialCardView;
import com.ixrevio.doctorsapp.ui.article.ArticleAction;

import qk.k_2;
import qk.l_2;

/**
 * Opens links tapped inside an article's HTML subtitle. It resolves the context from this holder's
 * card at tap time.
 */
public final class ArticleUrlClickAction extends l_2 implements pk.l_2 {
    public final SearchResultsAdapter.ViewHolder holder;

    public ArticleUrlClickAction(SearchResultsAdapter.ViewHolder viewHolder) {
        super(1);
        this.holder = viewHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        ArticleAction.OpenLinkAction openLinkAction = (ArticleAction.OpenLinkAction) obj;
        k_2.e(openLinkAction, "urlClick");
        // The card's context is read when the link is tapped, not when the listener is built.
        Context context = ((MaterialCardView) this.holder.binding.root).getContext();
        k_2.d(context, "getContext(...)");
        openLinkAction.open(context);
        return z_2.a;
    }
}
