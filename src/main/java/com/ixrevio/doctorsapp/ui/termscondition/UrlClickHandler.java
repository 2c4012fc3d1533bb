/*
 * Handles taps on links in the rendered terms text by opening the tapped link with the terms
 * activity as its context.
 */
package com.ixrevio.doctorsapp.ui.termscondition;

import kotlin.Unit;

import com.ixrevio.doctorsapp.ui.article.ArticleAction;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class UrlClickHandler extends Lambda implements Function1 {
    public final TermConditionActivity activity;

    public UrlClickHandler(TermConditionActivity termConditionActivity) {
        super(1);
        this.activity = termConditionActivity;
    }

    @Override
    public final Object invoke(Object o) {
        // A null or wrongly typed argument fails here, before anything is opened.
        ArticleAction.OpenLinkAction urlClick = (ArticleAction.OpenLinkAction) o;
        Intrinsics.checkNotNullParameter(urlClick, "urlClick");
        urlClick.open(this.activity);
        return Unit.INSTANCE;
    }
}
