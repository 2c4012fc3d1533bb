/*
 * Forwards a banner image tap, as its position and image URL, to DetailScreenActivity.onImage on
 * the bound activity. The FeedAdapter built in bindArticleView calls it, and the URL must not be
 * null.
 */
package com.ixrevio.doctorsapp.ui.article;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ImageClickHandler extends FunctionReferenceImpl implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int position = ((Number) obj).intValue();
        String p1 = (String) obj2;
        Intrinsics.checkNotNullParameter(p1, "p1");
        DetailScreenActivity.onImage((DetailScreenActivity) this.receiver, position, p1);
        return Unit.INSTANCE;
    }

    public ImageClickHandler(Object obj) {
        // Arity 2, naming onImage with its int and String signature.
        super(2,
                obj,
                DetailScreenActivity.class,
                "onImage",
                "onImage(ILjava/lang/String;)V", 0);
    }
}
