/*
 * Bound reference to the reply activity's onImage(int, String), which logs the tapped position and
 * image URL and opens the zoom screen with the URL under the "url" extra.
 */
package app.article.handlers;

import android.content.Context;
import android.content.Intent;

import com.ixrevio.doctorsapp.ui.ImageZoomActivity;
import com.ixrevio.doctorsapp.ui.article.ArticleReplyActivity;

public final class ImageClickHandler extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function2 {
    @Override
    public final Object invoke(Object o, Object o1) {
        // The position arrives boxed and is used only in the log line.
        int position = ((Number) o).intValue();
        String url = (String) o1;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "p1");
        Context activity = (ArticleReplyActivity) this.receiver;
        activity.getClass();
        timber.log.Timber.Forest.d("onImage: position: " + position + ", item: " + url);
        Intent intent = new Intent(activity, ImageZoomActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
        return kotlin.Unit.INSTANCE;
    }

    public ImageClickHandler(ArticleReplyActivity activity) {
        // The arity of 2, the name and the signature describe the referenced onImage method, and
        // the activity is the bound receiver.
        super(2, activity, ArticleReplyActivity.class, "onImage", "onImage(ILjava/lang/String;)V", 0);
    }
}
