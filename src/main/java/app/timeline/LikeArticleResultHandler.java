/*
 * Applies the result of liking an article to the timeline. On an error result, or on a response
 * whose status is not 200, it calls the callback with the position, model and index and shows the
 * message as a toast. On status 200 it copies the server's reactions onto the model and redraws
 * only that row, and only when the reactions differ.
 */
package app.timeline;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrevio.doctorsapp.entities.likeArticleResponse.LikeArticleResponse;
import com.ixrevio.doctorsapp.entities.timelineResponse.TimelineResponseDataModel;

import app.common.UtilsKt;
import app.network.Result;

public final class LikeArticleResultHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    /**
     * Called with (position, model, index) whenever the like did not succeed.
     */
    public final kotlin.jvm.functions.Function3<Integer, TimelineResponseDataModel, Integer, kotlin.Unit> callback;

    /**
     * Passed to the callback as its third argument; it is not used to find the row.
     */
    public final int index;

    public final TimelineResponseDataModel model;

    /**
     * Adapter position of the row, used for both the callback and the partial redraw.
     */
    public final int position;
    public final TimelineFragment this$0;

    public LikeArticleResultHandler(kotlin.jvm.functions.Function3<? super Integer, ? super TimelineResponseDataModel, ? super Integer, kotlin.Unit> itemClickCallback, int i10, TimelineResponseDataModel timelineResponseDataModel, int i11, TimelineFragment timelineFragment) {
        super(1);
        this.callback = (kotlin.jvm.functions.Function3<Integer, TimelineResponseDataModel, Integer, kotlin.Unit>) itemClickCallback;
        this.position = i10;
        this.model = timelineResponseDataModel;
        this.index = i11;
        this.this$0 = timelineFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Result result = (Result) obj;
        if (result instanceof Result.Error) {
            kotlin.jvm.functions.Function3<Integer, TimelineResponseDataModel, Integer, kotlin.Unit> callback = this.callback;
            Integer valueOf = Integer.valueOf(this.position);
            TimelineResponseDataModel timelineResponseDataModel = this.model;
            callback.invoke(valueOf, timelineResponseDataModel, Integer.valueOf(this.index));
            UtilsKt.showFragmentToast(this.this$0, ((Result.Error) result).message);
        } else if (result instanceof Result.Success) {
            LikeArticleResponse likeArticleResponse = (LikeArticleResponse) ((Result.Success) result).body;
            // A successful transport can still carry a non-200 status, which is treated like an
            // error.
            if (likeArticleResponse.getStatus() == 200) {
                // Comparing first skips a redraw when the server returned the same reactions as
                // the model holds.
                if (UtilsKt.hasDifferentItems(this.model.getReactions(), likeArticleResponse.getLikeArticleResponseData().getReactions())) {
                    this.model.setReactions(likeArticleResponse.getLikeArticleResponseData().getReactions());
                    RecyclerView.Adapter qVar = this.this$0.adapter;
                    if (qVar != null) {
                        // The "reaction" payload lets the adapter do a partial bind of that row
                        // instead of a full rebind.
                        qVar.notifyItemChanged(this.position, "reaction");
                    }
                }
            } else {
                this.callback.invoke(Integer.valueOf(this.position), this.model, Integer.valueOf(this.index));
                UtilsKt.showFragmentToast(this.this$0, likeArticleResponse.getMessage());
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
