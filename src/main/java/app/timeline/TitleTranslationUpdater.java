/*
 * Applies the result of a title translation request to a timeline item and redraws its row. On an
 * error it turns translated display off. On success it stores the translated text and turns
 * translated display on. Any other Result leaves the model untouched. The row position comes from
 * the event held at construction.
 */
package app.timeline;

import androidx.recyclerview.widget.RecyclerView;

import app.network.Result;

import com.ixrevio.doctorsapp.entities.contentTranlation.TranslationResponse;
import com.ixrevio.doctorsapp.entities.timelineResponse.TimelineResponseDataModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TitleTranslationUpdater extends Lambda implements Function1 {
    public final TimelineResponseDataModel model;
    public final TimelineFragment owner;
    public final TimelineEvent eventSink;

    public TitleTranslationUpdater(TimelineResponseDataModel timelineResponseDataModel, TimelineFragment timelineFragment, TimelineEvent timelineEvent) {
        super(1);
        this.model = timelineResponseDataModel;
        this.owner = timelineFragment;
        this.eventSink = timelineEvent;
    }

    @Override
    public final Object invoke(Object obj) {
        Result response = (Result) obj;
        Intrinsics.checkNotNullParameter(response, "response");
        boolean isError = response instanceof Result.Error;
        TimelineEvent timelineEvent = this.eventSink;
        TimelineFragment timelineFragment = this.owner;
        TimelineResponseDataModel timelineResponseDataModel = this.model;
        RecyclerView.Adapter adapter;
        if (isError) {
            timelineResponseDataModel.getTitleTranslation().showingTranslatedContent = false;
            // When the fragment has no adapter, the redraw is skipped, but the model has already
            // been updated.
            adapter = timelineFragment.adapter;
            if (adapter != null) {
                // The event is read as a TimelineClickEvent.FeedbackClick to get its position, and
                // that position is the row that gets redrawn.
                adapter.notifyItemChanged(((TimelineClickEvent.FeedbackClick) timelineEvent).getPosition());
            }
        } else {
            // Results that are neither Error nor Success fall through with no change.
            if (response instanceof Result.Success) {
                timelineResponseDataModel.getTitleTranslation().setTranslatedContent(((TranslationResponse) ((Result.Success) response).body).getTranslatedText());
                timelineResponseDataModel.getTitleTranslation().showingTranslatedContent = true;
                adapter = timelineFragment.adapter;
                if (adapter != null) {
                    adapter.notifyItemChanged(((TimelineClickEvent.FeedbackClick) timelineEvent).getPosition());
                }
            }
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
