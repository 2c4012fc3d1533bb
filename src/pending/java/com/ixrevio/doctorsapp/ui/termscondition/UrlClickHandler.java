package com.ixrevio.doctorsapp.ui.termscondition;

import ck.z_2;

import com.ixrevio.doctorsapp.ui.article.ArticleAction;

import qk.k_2;
import qk.l_2;

/**
 * Link-tap callback for the terms text. Each tapped ArticleAction.OpenLinkAction is opened with
 * the activity as context.
 */
public final class UrlClickHandler extends l_2 implements pk.l_2 {
    public final TermConditionActivity activity;

    public UrlClickHandler(TermConditionActivity termConditionActivity) {
        super(1);
        this.activity = termConditionActivity;
    }

    @Override
    public final Object invoke(Object o) {
        ArticleAction.OpenLinkAction urlClick = (ArticleAction.OpenLinkAction) o;
        k_2.e(urlClick, "urlClick");
        urlClick.open(this.activity);
        return z_2.a;
    }
}
