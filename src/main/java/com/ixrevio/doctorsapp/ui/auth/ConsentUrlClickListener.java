/*
 * A one-argument Kotlin function that casts its argument to ArticleAction.OpenLinkAction and opens
 * that link with the stored ConsentActivity, returning Unit; an argument of any other type fails
 * the cast with ClassCastException.
 */
package com.ixrevio.doctorsapp.ui.auth;

import com.ixrevio.doctorsapp.ui.article.ArticleAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConsentUrlClickListener extends Lambda implements Function1 {
    public final ConsentActivity $activity;

    public ConsentUrlClickListener(ConsentActivity consentActivity) {
        super(1);
        $activity = consentActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        ArticleAction.OpenLinkAction openLinkAction = (ArticleAction.OpenLinkAction) obj;
        openLinkAction.open($activity);
        return Unit.INSTANCE;
    }
}
