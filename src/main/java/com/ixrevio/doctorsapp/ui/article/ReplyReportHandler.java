/*
 * Opens the options sheet for a reply. It mirrors the comment handler but is typed for
 * ArticleReply, passes false where the comment handler passes true, and gives a
 * CommentOptionHandler2 for the row. The ownership and translation flags are worked out the same
 * way.
 */
package com.ixrevio.doctorsapp.ui.article;

import androidx.fragment.app.FragmentManager;

import kotlin.Unit;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.articlecomments.ArticleReply;

import app.comments.CommentOptionsSheet;
import app.article.handlers.CommentOptionHandler2;
import app.locale.LocaleUtils;
import app.common.UtilsKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ReplyReportHandler extends FunctionReferenceImpl implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int position = ((Number) obj).intValue();
        ArticleReply p1 = (ArticleReply) obj2;
        Intrinsics.checkNotNullParameter(p1, "p1");
        DetailScreenActivity activity = (DetailScreenActivity) this.receiver;
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        // The reply is the user's own when the author id, put through intOrZero and turned into
        // text, equals getUserId exactly; an id of 7 matches only the user id "7".
        boolean own = Intrinsics.areEqual(activity.getApp().getUserId(),
                String.valueOf(UtilsKt.intOrZero(Integer.valueOf(p1.getAuthor().getId()))));
        // Translation is offered when the app language differs from the reply author's locale,
        // which includes a null locale.
        boolean translationAllowed = !Intrinsics.areEqual(LocaleUtils.getCurrentLanguage(activity), p1.getAuthor().getLocale());
        CommentOptionsSheet.Launcher.show(
                supportFragmentManager,
                String.valueOf(p1.getId()),
                false,
                own,
                R.string.share_article,
                translationAllowed,
                p1.getCommentTranslation().showingTranslatedContent,
                new CommentOptionHandler2(position, p1, activity));
        return Unit.INSTANCE;
    }

    public ReplyReportHandler(Object obj) {
        // Bound to the activity, naming showReplyReportDialog with its ArticleReply signature.
        super(2,
                obj, DetailScreenActivity.class,
                "showReplyReportDialog",
                "showReplyReportDialog(ILcom/ixrevio/doctorsapp/entities/articlecomments/ArticleReply;)V", 0);
    }
}
