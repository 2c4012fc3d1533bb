/*
 * One listener class serves several buttons, selected by the action code given at construction.
 * Codes 0 and 1 need no state: they go back, or open DetailScreenActivity with the article id. Any
 * other code reads the input field, rejects empty text, and then either hands off to the edit
 * controller or calls sendReply.
 */
package articlereply;

import android.content.Intent;
import android.view.View;

import app.common.UtilsKt;
import com.ixrevio.doctorsapp.ui.article.ArticleReplyActivity;
import com.ixrevio.doctorsapp.ui.article.ArticleReplyActivity$l;
import com.ixrevio.doctorsapp.ui.article.DetailScreenActivity;

import kotlin.text.StringsKt;

/**
 * Clicks of the reply screen's bar: 0 goes back, 1 opens the article, any other value sends the typed reply.
 */
public final class ReplyActionClickListener implements View.OnClickListener {
    public final ArticleReplyActivity activity;
    public final int action;

    public ReplyActionClickListener(ArticleReplyActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        ArticleReplyActivity activity = this.activity;
        switch (action) {
            case 0:
                activity.onBackPressed();
                return;
            case 1: {
                Intent intent = new Intent(activity, DetailScreenActivity.class);
                // The article id goes through stringOrEmpty before it is put in the "articleId"
                // extra.
                intent.putExtra("articleId", UtilsKt.stringOrEmpty(activity.articleId));
                activity.startActivity(intent);
                return;
            }
            default: {
                // Trimming means input of only spaces or newlines counts as empty and is rejected
                // with the toast, never sent.
                String text = StringsKt.trim((CharSequence) String.valueOf(activity.binding.edText.getText())).toString();
                if (text.length() == 0) {
                    UtilsKt.showActivityToast(activity, "Please Enter Text");
                } else if (activity.editCommentController != null) {
                    // While a comment is edited, send saves the edit instead of posting a reply.
                    activity.editCommentController.dismiss();
                } else {
                    // Posts to the activity's article, addressed to the shown comment's id as a
                    // string, with ArticleReplyActivity$l(activity) passed as the last argument.
                    ArticleReplyActivity.sendReply(activity, activity.articleId, String.valueOf(activity.articleComments.getId()),
                            new ArticleReplyActivity$l(activity));
                }
                return;
            }
        }
    }
}
