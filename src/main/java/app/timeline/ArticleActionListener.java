/*
 * Handles taps on an article row. One listener class serves several views, told apart by kind, and
 * each tap acts on the adapter item at the position fixed when the listener was created. Kind 1
 * lifts the sensitive-content cover. Every other kind passes the tap to the holder's
 * dispatchArticleClick.
 */
package app.timeline;

import timeline.TimelineAdapter;

import android.view.View;

import com.ixrevio.doctorsapp.entities.timelineResponse.TimelineResponseDataModel;

import kotlin.jvm.internal.Intrinsics;

public final class ArticleActionListener implements View.OnClickListener {
    public final int kind;
    public final TimelineAdapter owner;
    public final int position;
    public final TimelineAdapter.ArticleViewHolder holder;

    /**
     * The position is captured here at bind time, not read from the holder on click.
     */
    public ArticleActionListener(TimelineAdapter timelineAdapter, int position, TimelineAdapter.ArticleViewHolder articleViewHolder, int kind) {
        this.kind = kind;
        this.owner = timelineAdapter;
        this.position = position;
        this.holder = articleViewHolder;
    }

    @Override
    public final void onClick(View view) {
        int action = kind;
        int itemPosition = position;
        TimelineAdapter.ArticleViewHolder articleViewHolder = this.holder;
        TimelineAdapter timelineAdapter = this.owner;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(timelineAdapter, "this$0");
                Intrinsics.checkNotNullParameter(articleViewHolder, "this$1");
                articleViewHolder.dispatchArticleClick(itemPosition, articleViewHolder, timelineAdapter);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(timelineAdapter, "this$0");
                Intrinsics.checkNotNullParameter(articleViewHolder, "this$1");
                ((TimelineResponseDataModel) timelineAdapter.getItem(itemPosition)).setSensitive(0);
                // 8 is View.GONE, so the revealed overlay no longer takes any space.
                articleViewHolder.binding.sensitiveOverlay.setVisibility(8);
                return;
            default:
                Intrinsics.checkNotNullParameter(timelineAdapter, "this$0");
                Intrinsics.checkNotNullParameter(articleViewHolder, "this$1");
                articleViewHolder.dispatchArticleClick(itemPosition, articleViewHolder, timelineAdapter);
                return;
        }
    }
}
