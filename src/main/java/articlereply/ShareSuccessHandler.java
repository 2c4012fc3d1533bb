/*
 * Success callback that receives the created Uri. After dismissActivityProgress, it puts the Uri's
 * string form as EXTRA_TEXT in a text/plain ACTION_SEND intent, with app_name as the subject. It
 * then starts that intent wrapped in a chooser titled app_name.
 */
package articlereply;

import android.content.Intent;
import android.net.Uri;

import app.common.UtilsKt;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.article.ArticleReplyActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shares the created article link through the system chooser.
 */
public final class ShareSuccessHandler extends Lambda implements Function1 {
    public final ArticleReplyActivity activity;

    public ShareSuccessHandler(ArticleReplyActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        ArticleReplyActivity activity = this.activity;
        UtilsKt.dismissActivityProgress(activity);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, ((Uri) o).toString());
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        intent.setType("text/plain");
        // createChooser makes the system show the target list each time instead of going straight
        // to a default app.
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.app_name)));
        return Unit.INSTANCE;
    }
}
