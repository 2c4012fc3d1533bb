package app.veldavan.listeners;

import app.api.ApiHelper;
import app.common.UtilsKt;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Suspend block that asks the server whether a patient is registered under the dial code and
 * phone number, and hands the reply back as a Result. The continuation passed in is handed
 * straight on to safeApiCall.
 */
public final class CheckPatientPhoneTask implements Function1<Continuation<Object>, Object> {
    public final String dialCode;
    public final String phoneNumber;
    public final Continuation<?> completion;

    public CheckPatientPhoneTask(String dialCode, String phoneNumber, Continuation<?> completion) {
        this.dialCode = dialCode;
        this.phoneNumber = phoneNumber;
        this.completion = completion;
    }

    @Override
    public final Object invoke(Continuation<Object> continuation) {
        return UtilsKt.safeApiCall(new Function1() {
            @Override
            public final Object invoke(Object apiContinuation) {
                return ApiHelper.INSTANCE.getApi().checkPatientByPhone(CheckPatientPhoneTask.this.dialCode, CheckPatientPhoneTask.this.phoneNumber, (Continuation) apiContinuation);
            }
        }, (Continuation) continuation);
    }
}
