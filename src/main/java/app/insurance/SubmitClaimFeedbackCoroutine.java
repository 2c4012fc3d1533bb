package app.insurance;

import app.api.ApiHelper;
import app.common.UtilsKt;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Suspend block that sends the feedback text for one insurance claim and hands the reply back as
 * a Result. The continuation passed in is handed straight on to safeApiCall, so a suspended request
 * resumes the caller directly.
 */
public final class SubmitClaimFeedbackCoroutine implements Function1<Continuation<Object>, Object> {
    public final String claimId;
    public final String feedback;
    public final Continuation<?> completion;

    public SubmitClaimFeedbackCoroutine(String claimId, String feedback, Continuation<?> completion) {
        this.claimId = claimId;
        this.feedback = feedback;
        this.completion = completion;
    }

    @Override
    public final Object invoke(Continuation<Object> continuation) {
        return UtilsKt.safeApiCall(new Function1() {
            @Override
            public final Object invoke(Object apiContinuation) {
                return ApiHelper.INSTANCE.getApi().submitInsuranceClaimFeedback(SubmitClaimFeedbackCoroutine.this.claimId, SubmitClaimFeedbackCoroutine.this.feedback, (Continuation) apiContinuation);
            }
        }, (Continuation) continuation);
    }
}
