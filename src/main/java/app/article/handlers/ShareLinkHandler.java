/*
 * Receives a generated link, dismisses the progress indicator and opens the system share sheet
 * with the link as plain text.
 */
package app.article.handlers;

import android.content.Intent;
import android.net.Uri;

import com.ixrevio.doctorsapp.ui.article.ArticleReplyActivity;

import app.common.UtilsKt;

public final class ShareLinkHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ArticleReplyActivity activity;
    public ShareLinkHandler(ArticleReplyActivity activity) {
        super(1);
        this.activity = activity;
    }
    @Override
    public final Object invoke(Object o) {
        Uri uri = (Uri) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uri, "link");
        ArticleReplyActivity activity=this.activity;
        UtilsKt.dismissActivityProgress(activity);
        String shareMessage = uri.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(shareMessage, "toString(...)");
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        // ACTION_SEND with type text/plain carries the link in EXTRA_TEXT and the app name in
        // EXTRA_SUBJECT, which receiving apps may use as a subject line.
        intent.putExtra("android.intent.extra.TEXT", shareMessage);
        intent.putExtra("android.intent.extra.SUBJECT", activity.getString(com.ixrevio.doctorsapp.R.string.app_name));
        intent.setType("text/plain");
        // createChooser shows the app picker every time, titled with the app name, instead of
        // going straight to a default app.
        Intent chooser = Intent.createChooser(intent, activity.getString(com.ixrevio.doctorsapp.R.string.app_name));
        activity.startActivity(chooser);
        return kotlin.Unit.INSTANCE;
    }
}
