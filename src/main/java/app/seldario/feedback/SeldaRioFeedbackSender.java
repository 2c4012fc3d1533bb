/*
 * Callback that receives new feedback text for a draft and returns a LiveData built from a request
 * object holding the draft's id as a string, that text and null. The fragment's view model is read
 * before the call.
 */
package app.seldario.feedback;

import com.ixrevio.doctorsapp.entities.seldaRio.listing.SeldaRio;

import app.common.UtilsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import normelio.AddConsultationLabFeedbackContinuation;
import normelio.DoctorViewModel;

public final class SeldaRioFeedbackSender extends Lambda implements Function1 {
    public final NormeLioFragment this$0;
    public final SeldaRio $draft;

    public SeldaRioFeedbackSender(NormeLioFragment normeLioFragment, SeldaRio seldaRio) {
        super(1);
        this.this$0 = normeLioFragment;
        this.$draft = seldaRio;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-String argument fails this cast, and a null one fails the following check with an
        // exception.
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "newFeedback");
        int flags = NormeLioFragment.INITIAL_PAGE;
        DoctorViewModel viewModel = (DoctorViewModel) this.this$0.viewModel12.getValue();
        // The id goes through String.valueOf, so the request gets its text form.
        String seldaRioId = String.valueOf(this.$draft.getId());
        Intrinsics.checkNotNullParameter(seldaRioId, "seldaRioId");
        return UtilsKt.toLiveData(new AddConsultationLabFeedbackContinuation(seldaRioId, str, null));
    }
}
