/*
 * Opens the options sheet for a top-level comment when the comments adapter reports a tap; it runs
 * as a function bound to the DetailScreenActivity it was built with. It works out whether the
 * signed-in user wrote the comment and whether a translation should be offered. It then passes
 * those flags and a CommentOptionListener for the row to CommentOptionsSheet.
 */
package com.ixrevio.doctorsapp.ui.article;

import androidx.fragment.app.FragmentManager;

import kotlin.Unit;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.articlecomments.ArticleComments;

import app.comments.CommentOptionsSheet;
import app.article.handlers.CommentOptionListener;
import app.locale.LocaleUtils;
import app.common.UtilsKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class CommentOptionsHandler extends FunctionReferenceImpl implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int position = ((Number) obj).intValue();
        ArticleComments p1 = (ArticleComments) obj2;
        Intrinsics.checkNotNullParameter(p1, "p1");
        DetailScreenActivity activity = (DetailScreenActivity) this.receiver;
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        // Ownership is a string comparison: the author id goes through intOrZero, becomes text and
        // must equal getUserId exactly. An id of 7 matches only the user id "7".
        boolean own = Intrinsics.areEqual(activity.getApp().getUserId(),
                String.valueOf(UtilsKt.intOrZero(Integer.valueOf(p1.getAuthor().getId()))));
        // Translation is offered only when the app's current language differs from the comment
        // author's locale.
        boolean translationAllowed = !Intrinsics.areEqual(LocaleUtils.getCurrentLanguage(activity), p1.getAuthor().getLocale());
        CommentOptionsSheet.Launcher.show(
                supportFragmentManager,
                String.valueOf(p1.getId()),
                true,
                own,
                R.string.share_article,
                translationAllowed,
                p1.getCommentTranslation().showingTranslatedContent,
                new CommentOptionListener(position, p1, activity));
        return Unit.INSTANCE;
    }

    public CommentOptionsHandler(Object obj) {
        // Arity 2 with the activity as receiver; the name and signature describe the
        // showCommentOptions target.
        super(2,
                obj,
                DetailScreenActivity.class,
                "showCommentOptions",
                "showCommentOptions(ILcom/ixrevio/doctorsapp/entities/articlecomments/ArticleComments;)V", 0);
    }
}
