/*
 * Forwards a reply tap, as the row position and its comment, to DetailScreenActivity.onReply on
 * the bound activity, which opens the reply screen for a result. The comment must not be null.
 */
package com.ixrevio.doctorsapp.ui.article;

import kotlin.Unit;

import com.ixrevio.doctorsapp.entities.articlecomments.ArticleComments;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ReplyClickHandler extends FunctionReferenceImpl implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int position = ((Number) obj).intValue();
        ArticleComments p1 = (ArticleComments) obj2;
        Intrinsics.checkNotNullParameter(p1, "p1");
        DetailScreenActivity.onReply(position, p1, (DetailScreenActivity) this.receiver);
        return Unit.INSTANCE;
    }

    public ReplyClickHandler(Object obj) {
        // Arity 2, naming onReply and its int and ArticleComments signature.
        super(2,
                obj, DetailScreenActivity.class,
                "onReply",
                "onReply(ILcom/ixrevio/doctorsapp/entities/articlecomments/ArticleComments;)V", 0);
    }
}
