package app.insurance;

import app.api.ApiHelper;
import app.common.UtilsKt;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Suspend block for one page of insurance claims with the joined filter keys, the search text and
 * the claim type; hands the reply back as a Result. The continuation passed in is handed straight on to safeApiCall, so a suspended request
 * resumes the caller directly.
 */
public final class InsuranceClaimedServicesCoroutine implements Function1<Continuation<Object>, Object> {
    public final int page;
    public final String filter;
    public final String search;
    public final String type;
    public final Continuation<?> completion;

    public InsuranceClaimedServicesCoroutine(int page, String filter, String search, String type, Continuation<?> completion) {
        this.page = page;
        this.filter = filter;
        this.search = search;
        this.type = type;
        this.completion = completion;
    }

    @Override
    public final Object invoke(Continuation<Object> continuation) {
        return UtilsKt.safeApiCall(new Function1() {
            @Override
            public final Object invoke(Object apiContinuation) {
                return ApiHelper.INSTANCE.getApi().getInsuranceClaims(InsuranceClaimedServicesCoroutine.this.page, InsuranceClaimedServicesCoroutine.this.filter, InsuranceClaimedServicesCoroutine.this.search, InsuranceClaimedServicesCoroutine.this.type, (Continuation) apiContinuation);
            }
        }, (Continuation) continuation);
    }
}
