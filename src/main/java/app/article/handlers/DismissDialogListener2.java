/*
 * Click listener that dismisses the dialog it was built with. Type 0 and every other type perform
 * the same dismissal and differ only in which activity's constant they read, so the type has no
 * visible effect.
 */
package app.article.handlers;

import android.app.Dialog;
import android.view.View;

import com.ixrevio.doctorsapp.ui.article.ArticleReplyActivity;
import com.ixrevio.doctorsapp.ui.discussion.comment.TopicPostCommentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogListener2 implements View.OnClickListener {
    public final int actionType;
    public final Dialog dialog;

    public DismissDialogListener2(Dialog dialog, int actionType) {
        this.actionType = actionType;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionType;
        if (i == 0) {
            Dialog dialog = this.dialog;
            int i2 = ArticleReplyActivity.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(dialog, "$dialog");
            dialog.dismiss();
            return;
        }
        Dialog dialog2 = this.dialog;
        int i3 = TopicPostCommentActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(dialog2, "$dialog");
        dialog2.dismiss();
    }
}
