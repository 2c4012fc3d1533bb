/*
 * Handles two kinds of taps on a video article row. Kind 0 toggles the title between original and
 * translated text, asking for a translation when none is stored. Any other kind opens the author's
 * profile screen with the author's id and name. The constructor used decides the kind: (adapter,
 * holder) gives 0 and (holder, adapter) gives 1, so swapping the argument order changes the
 * behaviour. Items are looked up from the holder's adapter position at click time.
 */
package app.timeline;

import timeline.TimelineAdapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.timelineResponse.TimelineResponseDataModel;
import com.ixrevio.doctorsapp.entities.timelineResponse.helperModels.ArticleModel;
import com.ixrevio.doctorsapp.ui.discussion.profile.DoctorDetailActivity;

import app.common.UtilsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TimelineClickListener implements View.OnClickListener {
    public final int kind;
    public final TimelineAdapter.VideoArticleViewHolder holder;
    public final TimelineAdapter owner;

    public TimelineClickListener(TimelineAdapter.VideoArticleViewHolder videoArticleViewHolder, TimelineAdapter timelineAdapter) {
        kind = 1;
        this.holder = videoArticleViewHolder;
        this.owner = timelineAdapter;
    }

    @Override
    public final void onClick(View view) {
        int action = kind;
        TimelineAdapter.VideoArticleViewHolder videoArticleViewHolder = holder;
        TimelineAdapter timelineAdapter = owner;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(timelineAdapter, "this$0");
                Intrinsics.checkNotNullParameter(videoArticleViewHolder, "this$1");
                ArticleModel articleModel = ((TimelineResponseDataModel) timelineAdapter.getItem(videoArticleViewHolder.getAbsoluteAdapterPosition())).getArticleModel();
                // If the translation is showing, switch to the original. If translated text is
                // already present, show it. If there is none yet, show a loading label and send a
                // request.
                if (articleModel.getTitleTranslation().showingTranslatedContent) {
                    articleModel.getTitleTranslation().showingTranslatedContent = false;
                } else {
                    if (StringsKt.isBlank(articleModel.getTitleTranslation().translatedContent) ^ true) {
                        articleModel.getTitleTranslation().showingTranslatedContent = true;
                    } else {
                        // Returning before bindTitle leaves the loading label in place instead of
                        // redrawing the title.
                        videoArticleViewHolder.binding.translateTitleText.setText(R.string.loading);
                        timelineAdapter.eventListener.invoke(new TimelineEvent.ModelMoved(videoArticleViewHolder.getAbsoluteAdapterPosition(), (TimelineResponseDataModel) timelineAdapter.getItem(videoArticleViewHolder.getAbsoluteAdapterPosition())));
                        return;
                    }
                }
                videoArticleViewHolder.bindTitle();
                return;
            default:
                Intrinsics.checkNotNullParameter(videoArticleViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(timelineAdapter, "this$1");
                TimelineResponseDataModel item = timelineAdapter.getItem(videoArticleViewHolder.getAbsoluteAdapterPosition());
                // The activity is started from the row view's context, so the listener needs no
                // fragment or activity reference.
                Context context = videoArticleViewHolder.binding.getRoot().getContext();
                Intent intent = new Intent(context, DoctorDetailActivity.class);
                intent.putExtra("bundle_extra_params_id", UtilsKt.intOrZero(Integer.valueOf(item.getAuthor().getId())));
                intent.putExtra("bundle_extra_params_name", UtilsKt.stringOrEmpty(item.getAuthor().getName()));
                context.startActivity(intent);
                return;
        }
    }

    public TimelineClickListener(TimelineAdapter timelineAdapter, TimelineAdapter.VideoArticleViewHolder videoArticleViewHolder) {
        kind = 0;
        this.owner = timelineAdapter;
        this.holder = videoArticleViewHolder;
    }
}
