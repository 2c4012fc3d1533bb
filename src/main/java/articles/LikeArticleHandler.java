/*
 * Handles the network result of liking an article shown in the doctor-articles screen. On an error
 * result, or on a success whose status is not 200, it calls the supplied callback with the
 * position, article and list size and shows the message as a toast. On a 200 success it replaces
 * the article's reactions with the server's copy and refreshes that row. Results of any other type
 * are ignored.
 */
package articles;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import com.ixrevio.doctorsapp.entities.likeArticleResponse.LikeArticleResponse;
import com.ixrevio.doctorsapp.entities.timelineResponse.TimelineResponseDataModel;
import com.ixrevio.doctorsapp.ui.article.doctorArticles.DoctorArticlesActivity;

import app.common.UtilsKt;
import app.network.Result;

public final class LikeArticleHandler extends Lambda<Unit> implements Function1<Result, Unit> {
    public final DoctorArticlesActivity activity;
    public final int listSize;
    public final TimelineResponseDataModel article;
    public final int position;
    /**
     * Invoked with (position, article, listSize) whenever the like does not succeed; the
     * constructor narrows its wildcard type by an unchecked cast.
     */
    public final Function3<Integer, TimelineResponseDataModel, Integer, Unit> callback;

    public LikeArticleHandler(final Function3<? super Integer, ? super TimelineResponseDataModel, ? super Integer, Unit> callback,
                       final int position, final TimelineResponseDataModel timelineResponseDataModel, final int listSize,
                       final DoctorArticlesActivity activity) {
        super(1);
        this.callback = (Function3<Integer, TimelineResponseDataModel, Integer, Unit>) callback;
        this.position = position;
        this.article = timelineResponseDataModel;
        this.listSize = listSize;
        this.activity = activity;
    }

    @Override
    public Unit invoke(Result result) {
        if (result instanceof Result.Error) {
            this.callback.invoke(this.position, this.article, this.listSize);
            UtilsKt.showActivityToast(this.activity, ((Result.Error)result).message);
        }
        else if (result instanceof Result.Success) {
            final LikeArticleResponse likeArticleResponse = (LikeArticleResponse) ((Result.Success)result).body;
            if (likeArticleResponse.getStatus() == 200) {
                // Touches the row only when UtilsKt.hasDifferentItems reports that the local and
                // server reaction lists differ, which avoids a redundant rebind.
                if (UtilsKt.hasDifferentItems(this.article.getReactions(), likeArticleResponse.getLikeArticleResponseData().getReactions())) {
                    this.article.setReactions(likeArticleResponse.getLikeArticleResponseData().getReactions());
                    // The reaction payload lets RecyclerView deliver a partial bind for that
                    // position instead of a full rebind.
                    this.activity.adapter.notifyItemChanged(this.position, "reaction");
                }
            }
            else {
                this.callback.invoke(this.position, this.article, this.listSize);
                UtilsKt.showActivityToast(this.activity, likeArticleResponse.getMessage());
            }
        }
        return Unit.INSTANCE;
    }
}
