/*
 * Handles clicks on the article reply screen by an action code fixed at construction. Code 0 goes
 * back, 1 opens the article detail screen for the activity's article id, and any other code
 * submits the reply typed in edText. Submission first rejects blank text. It then either hands off
 * to the activity's mention helper, or builds a CommentReplyArticlesJob itself, shows progress and
 * observes the result through AddReplyResultHandler, tied to the activity's lifecycle.
 */
package app.article.handlers;

import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;

import app.binding.ActivityArticleReplyBindingBase;
import app.common.UtilsKt;
import app.timeline.CommentReplyArticlesJob;
import com.ixrevio.doctorsapp.ui.article.ArticleReplyActivity;
import com.ixrevio.doctorsapp.ui.article.DetailScreenActivity;
import com.ixrevio.doctorsapp.ui.comment.doctorTagging.MentionTagEditText;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import mentiontag.MentionInputController;

public final class ArticleReplyClickListener implements View.OnClickListener {
    public final ArticleReplyActivity activity;
    public ArticleReplyClickListener(ArticleReplyActivity activity, int action) {

        this.action = action;
        this.activity = activity;
    }
    public final int action;
    @Override
    public final void onClick(View v) {

        int action = this.action;
        ArticleReplyActivity activity = this.activity;

        switch (action) {
            case 0: {

                Intrinsics.checkNotNullParameter(activity, "");
                activity.onBackPressed();
                return;
            }
            case 1: {

                Intrinsics.checkNotNullParameter(activity, "");
                Intent intent;
                intent = new Intent(activity, DetailScreenActivity.class);

                String str;
                str = UtilsKt.stringOrEmpty(activity.articleId);

                // The id goes under the extra key "articleId" after passing through stringOrEmpty.
                intent.putExtra("articleId", str);
                activity.startActivity(intent);
                return;
            }
            default: {

                Intrinsics.checkNotNullParameter(activity, "");
                ActivityArticleReplyBindingBase bindingObj = activity.binding;

                if (bindingObj == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Editable editable = bindingObj.edText.getText();
                String text;
                // A null Editable becomes an empty string, so trimming never receives null.
                text = (editable != null) ? editable.toString() : null;
                if (text == null) {
                    text = "";
                }
                // Only the trimmed text is checked and later sent: "  hi  " goes out as "hi", and
                // all-whitespace input counts as empty.
                String trimmed = StringsKt.trim((CharSequence) text).toString();
                int length = trimmed.length();
                boolean isEmpty;
                isEmpty = length == 0;
                if (isEmpty) {
                    String msg = "Please Enter Text";
                    UtilsKt.showActivityToast(activity, msg);
                } else {

                    MentionInputController mentionHelper = activity.mentionHelper;
                    // When a mention helper exists, submission is delegated to it, and none of the
                    // request steps below run here.
                    if (mentionHelper != null) {

                        mentionHelper.submit();
                    } else {
                        ActivityArticleReplyBindingBase inputBinding = activity.binding;

                        if (inputBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        LinearLayout linearLayout = (LinearLayout) inputBinding.incLayout.root;
                        // The runnable with code 1 is queued on the input layout's root view and
                        // runs after this handler returns.
                        linearLayout.post(new ArticleReplyRunnable(activity, 1));
                        ArticleReplyActivity.ReplyAddedCallback replyAddedCallback = new ArticleReplyActivity.ReplyAddedCallback(activity);


                        ArticleReplyActivity activity2 = activity;
                        UtilsKt.showActivityProgress(activity2);
                        // feedViewModel must already be initialized; if it is not, this throws
                        // after the progress indicator has already been shown.
                        if (activity.feedViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("feedViewModel");
                            throw null;
                        }

                        // The parent comment id is sent as its decimal string.
                        String idStr = String.valueOf(activity.comments.getId());

                        String doctorIdObj = activity.getApp().getDoctorId();

                        ActivityArticleReplyBindingBase mentionBinding = activity.binding;
                        if (mentionBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        final ArrayList<MentionTagEditText.DoctorMention> mentionList = mentionBinding.edText.getDoctorMentions();
                        // Mention ids are sent as the literal string "NULL", while the mention
                        // objects read from edText travel separately in mentionList.
                        String menIds = "NULL";
                        LiveData data;


                        Intrinsics.checkNotNullParameter(idStr, "commentId");
                        Intrinsics.checkNotNullParameter(mentionList, "mentions");
                        CommentReplyArticlesJob job = new CommentReplyArticlesJob(idStr, doctorIdObj, trimmed, menIds, mentionList, null);

                        data = UtilsKt.toLiveData(job);
                        AddReplyResultHandler func = new AddReplyResultHandler(activity, replyAddedCallback);
                        ArticleReplyActivity.FunctionObserver observer = new ArticleReplyActivity.FunctionObserver(func);
                        // Observing with the activity as lifecycle owner delivers results only
                        // while the activity is active and removes the observer when it is
                        // destroyed. AddReplyResultHandler receives each result together with
                        // replyAddedCallback.
                        data.observe(activity2, observer);
                    }
                }
                return;
            }
        }

    }
}
