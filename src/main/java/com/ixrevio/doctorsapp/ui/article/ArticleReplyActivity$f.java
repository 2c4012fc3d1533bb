/*
 * Bound reference that the reply list calls with a position and a reply; it opens the comment
 * options sheet for that reply. The sheet's flags come from the session, the app language and the
 * reply's translation state. The chosen option goes to a handler built from the same position,
 * reply and activity.
 */
package com.ixrevio.doctorsapp.ui.article;

import androidx.fragment.app.FragmentManager;

import app.article.handlers.CommentOptionHandler;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.articlecomments.ArticleReply;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.locale.LocaleUtils;
import app.comments.CommentOptionsSheet;
import app.common.UtilsKt;

/**
 * Shows the options sheet (report, translate, ...) for a reply.
 */
public final class ArticleReplyActivity$f extends FunctionReferenceImpl implements Function2 {
    @Override
    public final Object invoke(Object position, Object item) {
        int intValue = ((Number) position).intValue();
        ArticleReply reply = (ArticleReply) item;
        // receiver is the activity given at construction; its fragment manager hosts the sheet.
        ArticleReplyActivity activity = (ArticleReplyActivity) this.receiver;
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        // The fourth argument is true only when the session user id equals the author id as text,
        // e.g. "42" and 42 give "42". The sixth is true when the current language differs from the
        // author's locale, e.g. en and de. The seventh tells the sheet whether the translation is
        // currently shown.
        CommentOptionsSheet.Launcher.show(supportFragmentManager, String.valueOf(reply.getId()), false,
                Intrinsics.areEqual(activity.getSessionManager().getUserId(),
                        String.valueOf(UtilsKt.orZero(Integer.valueOf(reply.getAuthor().getId())))),
                R.string.share_article,
                !Intrinsics.areEqual(LocaleUtils.getCurrentLanguage(activity), reply.getAuthor().getLocale()),
                reply.getCommentTranslation().showingTranslatedContent, new CommentOptionHandler(intValue, reply, activity));
        return Unit.INSTANCE;
    }

    public ArticleReplyActivity$f(Object receiver) {
        // Arity 2 and the showReplyReportDialog name and signature describe the referenced method
        // for Kotlin reflection and reference equality.
        super(2, receiver, ArticleReplyActivity.class, "showReplyReportDialog",
                "showReplyReportDialog(ILcom/ixrevio/doctorsapp/entities/articlecomments/ArticleReply;)V", 0);
    }
}
