package app.globalsearch;

import android.content.Context;

import ck.z_2;

import com.google.android.material.card.MaterialCardView;
import com.ixrevio.doctorsapp.ui.article.ArticleAction;

import qk.k_2;
import qk.l_2;

/**
 * Opens links tapped inside an article snippet. It uses the context of the holder's card, so it
 * needs a bound holder.
 */
public final class ArticleUrlClickHandler extends l_2 implements pk.l_2 {
    public final SearchAdapter.ItemViewHolder holder;

    public ArticleUrlClickHandler(SearchAdapter.ItemViewHolder itemViewHolder) {
        super(1);
        this.holder = itemViewHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        ArticleAction.OpenLinkAction openLinkAction = (ArticleAction.OpenLinkAction) obj;
        k_2.e(openLinkAction, "urlClick");
        // The card root is the view that is attached to the screen, so its context can start the
        // link.
        Context context = ((MaterialCardView) this.holder.binding.root).getContext();
        k_2.d(context, "getContext(...)");
        openLinkAction.open(context);
        return z_2.a;
    }
}
