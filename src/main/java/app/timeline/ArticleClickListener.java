/*
 * Handles three kinds of taps on an article row, chosen by kind. Kind 0 toggles the title between
 * original and translated text. Kind 1 reports a verified author. Any other kind opens the
 * author's profile screen. Each branch looks up the item from the holder's current adapter
 * position at click time, so the row acted on is the one the user sees. The two-argument
 * constructor fixes kind at 2, which falls to the profile branch.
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
import app.contenttranslation.ContentTranslation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ArticleClickListener implements View.OnClickListener {
    public final int kind;
    public final TimelineAdapter.ArticleViewHolder holder;
    public final TimelineAdapter owner;

    public ArticleClickListener(int kind, TimelineAdapter.ArticleViewHolder articleViewHolder, TimelineAdapter timelineAdapter) {
        this.kind = kind;
        this.holder = articleViewHolder;
        this.owner = timelineAdapter;
    }

    @Override
    public final void onClick(View view) {
        int action = kind;
        TimelineAdapter.ArticleViewHolder articleViewHolder = this.holder;
        TimelineAdapter timelineAdapter = this.owner;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(timelineAdapter, "this$0");
                Intrinsics.checkNotNullParameter(articleViewHolder, "this$1");
                ContentTranslation titleTranslation = ((TimelineResponseDataModel) timelineAdapter.getItem(articleViewHolder.getAbsoluteAdapterPosition())).getArticleModel().getTitleTranslation();
                // There are three cases. If the translation is showing, switch back to the
                // original. If a translation was already fetched, show it without a new request.
                // If nothing has been fetched yet, show a loading label and ask for a translation.
                if (titleTranslation.showingTranslatedContent) {
                    titleTranslation.showingTranslatedContent = false;
                } else {
                    if (StringsKt.isBlank(titleTranslation.translatedContent) ^ true) {
                        titleTranslation.showingTranslatedContent = true;
                    } else {
                        // The early return skips bindTitle, so the loading label stays in place
                        // instead of the title being redrawn straight away.
                        articleViewHolder.binding.translateTitleText.setText(R.string.loading);
                        timelineAdapter.eventListener.invoke(new TimelineEvent.ModelMoved(articleViewHolder.getAbsoluteAdapterPosition(), (TimelineResponseDataModel) timelineAdapter.getItem(articleViewHolder.getAbsoluteAdapterPosition())));
                        return;
                    }
                }
                // Both toggle paths end here, so the title view is redrawn from the updated flag.
                articleViewHolder.bindTitle();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(timelineAdapter, "this$0");
                Intrinsics.checkNotNullParameter(articleViewHolder, "this$1");
                ArticleModel articleModel = ((TimelineResponseDataModel) timelineAdapter.getItem(articleViewHolder.getAbsoluteAdapterPosition())).getArticleModel();
                // Only a value of exactly 1 counts as verified. Any other value makes the tap do
                // nothing.
                if (articleModel.getAuthor().isIxrevioVerified() == 1) {
                    timelineAdapter.eventListener.invoke(new TimelineEvent.UserVerified(articleModel.getAuthor().getName(), articleModel.getAuthor().getVerifiedDate()));
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(articleViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(timelineAdapter, "this$1");
                TimelineResponseDataModel item = timelineAdapter.getItem(articleViewHolder.getAbsoluteAdapterPosition());
                Context context = articleViewHolder.binding.getRoot().getContext();
                Intent intent = new Intent(context, DoctorDetailActivity.class);
                // The profile screen receives the author's id and name as extras. It is started
                // from the row view's own context, so no activity reference is needed.
                intent.putExtra("bundle_extra_params_id", UtilsKt.intOrZero(Integer.valueOf(item.getAuthor().getId())));
                intent.putExtra("bundle_extra_params_name", UtilsKt.stringOrEmpty(item.getAuthor().getName()));
                context.startActivity(intent);
                return;
        }
    }

    public ArticleClickListener(TimelineAdapter.ArticleViewHolder articleViewHolder, TimelineAdapter timelineAdapter) {
        this.kind = 2;
        this.holder = articleViewHolder;
        this.owner = timelineAdapter;
    }
}
