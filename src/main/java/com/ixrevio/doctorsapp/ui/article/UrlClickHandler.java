/*
 * A one-argument function. invoke casts its argument to OpenLinkAction, so any other ArticleAction
 * throws ClassCastException. It passes the activity as context, so no new-task flag is added.
 */
package com.ixrevio.doctorsapp.ui.article;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Opens a link tapped in the article text from the detail screen.
 */
public final class UrlClickHandler extends Lambda implements Function1 {
    public final DetailScreenActivity activity;

    public UrlClickHandler(DetailScreenActivity detailScreenActivity) {
        super(1);
        this.activity = detailScreenActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        ArticleAction.OpenLinkAction openLinkAction = (ArticleAction.OpenLinkAction) obj;
        Intrinsics.checkNotNullParameter(openLinkAction, "urlClick");
        openLinkAction.open(activity);
        return Unit.INSTANCE;
    }
}
