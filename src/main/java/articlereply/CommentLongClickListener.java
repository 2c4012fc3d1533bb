/*
 * On a long click, builds the arguments for CommentOptionsSheet from the activity's current
 * comment and the session. It returns true so the long click counts as handled.
 */
package articlereply;

import android.view.View;

import app.comments.CommentOptionsSheet;
import app.common.UtilsKt;
import app.locale.LocaleUtils;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.articlecomments.ArticleComments;
import com.ixrevio.doctorsapp.ui.article.ArticleReplyActivity;
import com.ixrevio.doctorsapp.ui.article.ArticleReplyActivity$j;

import kotlin.jvm.internal.Intrinsics;

/**
 * A long click on the comment opens its options sheet.
 */
public final class CommentLongClickListener implements View.OnLongClickListener {
    public final ArticleReplyActivity activity;
    public final int type;

    public CommentLongClickListener(ArticleReplyActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final boolean onLongClick(View view) {
        ArticleReplyActivity activity = this.activity;
        ArticleComments comments = activity.articleComments;
        // The fourth argument is true only when the session user id string equals the author id
        // turned into a string; for example, "42" matches author id 42. The sixth is true when the
        // author's locale differs from the current language. The seventh passes whether the
        // translation is currently shown.
        CommentOptionsSheet.Launcher.show(activity.getSupportFragmentManager(), String.valueOf(comments.getId()), true,
                Intrinsics.areEqual(activity.getSessionManager().getUserId(), String.valueOf(UtilsKt.orZero(Integer.valueOf(comments.getAuthor().getId())))),
                R.string.share_article, !Intrinsics.areEqual(LocaleUtils.getCurrentLanguage(activity), comments.getAuthor().getLocale()),
                comments.getCommentTranslation().showingTranslatedContent, new ArticleReplyActivity$j(activity));
        // Returning true consumes the long click, so Android does not also deliver a normal click
        // afterwards.
        return true;
    }
}
