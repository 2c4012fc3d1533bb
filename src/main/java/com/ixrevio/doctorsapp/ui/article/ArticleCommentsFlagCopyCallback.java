/*
 * Acts as a one-argument Kotlin function. invoke casts its argument to ArrayList, checks that it
 * is not null and forwards it to DetailScreenActivity.appendComments, using the scroll flag fixed
 * at construction. It returns Unit.
 */
package com.ixrevio.doctorsapp.ui.article;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Appends a reloaded first page of comments, scrolling to them when the screen was opened for its
 * comments.
 */
public final class ArticleCommentsFlagCopyCallback extends Lambda implements Function1 {
    public final DetailScreenActivity activity;
    public final boolean scroll;

    public ArticleCommentsFlagCopyCallback(DetailScreenActivity detailScreenActivity, boolean scroll) {
        super(1);
        this.activity = detailScreenActivity;
        this.scroll = scroll;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-ArrayList argument throws ClassCastException before the null check runs.
        ArrayList articleComments = (ArrayList) obj;
        Intrinsics.checkNotNullParameter(articleComments, "articleComments");
        DetailScreenActivity.appendComments(activity, articleComments, scroll);
        return Unit.INSTANCE;
    }
}
