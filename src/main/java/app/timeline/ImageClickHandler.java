/*
 * Turns an image tap in an article's image list into an article click. It is invoked with the
 * tapped image's index and URL, logs both, and forwards the tap to the holder's
 * dispatchArticleClick using the row position captured at construction.
 */
package app.timeline;

import timeline.TimelineAdapter;

import app.logging.AppLogger;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ImageClickHandler extends FunctionReferenceImpl implements Function2 {
    public final TimelineAdapter owner;
    public final int position;
    public final TimelineAdapter.ArticleViewHolder holder;

    public ImageClickHandler(int position, TimelineAdapter.ArticleViewHolder articleViewHolder, TimelineAdapter timelineAdapter) {
        super(2, Intrinsics.Kotlin.class, "onImage", "setData$onImage(Lcom/ixrevio/doctorsapp/ui/home/timeline/TimelineAdapter;ILcom/ixrevio/doctorsapp/ui/home/timeline/TimelineAdapter$TimelineArticleViewHolder;ILjava/lang/String;)V", 0);
        this.owner = timelineAdapter;
        this.position = position;
        this.holder = articleViewHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The index and URL are only logged. Which image was tapped does not change what is
        // dispatched.
        int imageIndex = ((Number) obj).intValue();
        String item = (String) obj2;
        Intrinsics.checkNotNullParameter(item, "p1");
        AppLogger.INSTANCE.info("onImage: position: " + imageIndex + ", item: " + item);
        this.holder.dispatchArticleClick(this.position, this.holder, this.owner);
        return Unit.INSTANCE;
    }
}
