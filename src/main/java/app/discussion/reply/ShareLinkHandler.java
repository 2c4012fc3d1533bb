/*
 * Shares a generated link through the system share sheet. After dismissing the activity's progress
 * indicator, it builds an ACTION_SEND intent carrying the link text, with the app name as both
 * subject and chooser title, and starts a chooser.
 */
package app.discussion.reply;

import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;

import com.ixrevio.doctorsapp.ui.discussion.reply.PostCommentReplyActivity;

import app.common.UtilsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShareLinkHandler extends Lambda implements Function1 {

    public final PostCommentReplyActivity activity;

    public ShareLinkHandler(PostCommentReplyActivity postCommentReplyActivity) {
        super(1);
        this.activity = postCommentReplyActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Uri link = (Uri) obj;
        // A null link throws before the progress indicator is dismissed.
        Intrinsics.checkNotNullParameter(link, "link");
        PostCommentReplyActivity activity = this.activity;
        UtilsKt.dismissActivityProgress(activity);
        String message = link.toString();
        Intrinsics.checkNotNullExpressionValue(message, "toString(...)");
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        // The text type with EXTRA_TEXT lets any app that accepts shared plain text receive the
        // link, and EXTRA_SUBJECT fills the subject for apps that use one.
        intent.putExtra("android.intent.extra.TEXT", message);
        intent.putExtra("android.intent.extra.SUBJECT", activity.getString(com.ixrevio.doctorsapp.R.string.app_name));
        intent.setType("text/plain");
        // createChooser shows the app picker each time instead of going to a remembered default.
        activity.startActivity(Intent.createChooser(intent, activity.getString(com.ixrevio.doctorsapp.R.string.app_name)));
        return Unit.INSTANCE;
    }


}
