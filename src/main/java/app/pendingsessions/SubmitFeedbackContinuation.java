package app.pendingsessions;

import app.api.ApiHelper;
import app.common.UtilsKt;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Suspend block that sends a pending session's feedback text for its consultation id and hands
 * the reply back as a Result. The continuation passed in is handed straight on to safeApiCall, so a suspended request
 * resumes the caller directly.
 */
public final class SubmitFeedbackContinuation implements Function1<Continuation<Object>, Object> {
    public final String feedback;
    public final String consultationId;
    public final Continuation<?> completion;

    public SubmitFeedbackContinuation(String feedback, String consultationId, Continuation<?> completion) {
        this.feedback = feedback;
        this.consultationId = consultationId;
        this.completion = completion;
    }

    @Override
    public final Object invoke(Continuation<Object> continuation) {
        return UtilsKt.safeApiCall(new Function1() {
            @Override
            public final Object invoke(Object apiContinuation) {
                return ApiHelper.INSTANCE.getApi().submitPendingConsultationFeedback(SubmitFeedbackContinuation.this.feedback, SubmitFeedbackContinuation.this.consultationId, (Continuation) apiContinuation);
            }
        }, (Continuation) continuation);
    }
}
