package app.pendingsessions;

import app.api.ApiHelper;
import app.common.UtilsKt;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Suspend block for one page of pending sessions: posts page and search to the server and hands
 * the reply back as a Result. The continuation passed in is handed straight on to safeApiCall, so
 * a suspended request resumes the caller directly.
 */
public final class GetSessionsContinuation implements Function1<Continuation<Object>, Object> {
    public final int page;
    public final String search;
    public final Continuation<?> completion;

    public GetSessionsContinuation(int page, String search, Continuation<?> completion) {
        this.page = page;
        this.search = search;
        this.completion = completion;
    }

    @Override
    public final Object invoke(Continuation<Object> continuation) {
        return UtilsKt.safeApiCall(new Function1() {
            @Override
            public final Object invoke(Object apiContinuation) {
                return ApiHelper.INSTANCE.getApi().getPendingConsultations(GetSessionsContinuation.this.page, GetSessionsContinuation.this.search, (Continuation) apiContinuation);
            }
        }, (Continuation) continuation);
    }
}
