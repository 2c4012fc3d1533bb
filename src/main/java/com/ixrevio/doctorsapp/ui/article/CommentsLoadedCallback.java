/*
 * Receives a page of comments once the article has been loaded by id and appends it to the
 * activity's list without scrolling. Because appendComments clears the list first when currentPage
 * is 1, a first page replaces whatever rows were shown.
 */
package com.ixrevio.doctorsapp.ui.article;

import kotlin.Unit;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CommentsLoadedCallback extends Lambda implements Function1 {
    public final DetailScreenActivity activity;


    @Override
    public final Object invoke(Object obj) {
        ArrayList articleComments = (ArrayList) obj;
        Intrinsics.checkNotNullParameter(articleComments, "articleComments");
        DetailScreenActivity.appendComments(activity, articleComments, false);
        return Unit.INSTANCE;
    }

    public CommentsLoadedCallback(DetailScreenActivity detailScreenActivity) {
        super(1);
        this.activity = detailScreenActivity;
    }
}
