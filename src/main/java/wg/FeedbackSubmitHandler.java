/*
 * Turns feedback text entered for one lab draft into a submit request. When called with the new
 * text, it sends the draft's id as a string, plus the text, through
 * AddSeldaRioFeedbackContinuation and returns the resulting LiveData.
 */
package wg;

import com.ixrevio.doctorsapp.entities.seldaRio.listing.SeldaRio;

import app.common.UtilsKt;

import normelio.AddSeldaRioFeedbackContinuation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FeedbackSubmitHandler extends Lambda implements Function1 {
    public final NormeLioFragment fragment;
    public final SeldaRio draft;

    public FeedbackSubmitHandler(NormeLioFragment fragment, SeldaRio draft) {
        super(1);
        this.fragment = fragment;
        this.draft = draft;
    }

    @Override
    public final Object invoke(Object newFeedback) {
        String feedback = (String) newFeedback;
        // Ensures the view model is created
        this.fragment.viewModel.getValue();
        // The id is passed as text, e.g. id 42 becomes "42".
        String seldaRioId = String.valueOf(this.draft.getId());
        return UtilsKt.liveDataOf(new AddSeldaRioFeedbackContinuation(seldaRioId, feedback, null));
    }
}
