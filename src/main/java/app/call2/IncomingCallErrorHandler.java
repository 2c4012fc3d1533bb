/*
 * Reacts to a call error reported as a numeric code and a description. Code -1 runs the retry
 * action given at construction. Any other code dismisses the progress indicator and shows a
 * generic something-went-wrong toast. Every call returns Unit.
 */
package app.call2;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.call.IncomingCallActivity;

import app.common.UtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IncomingCallErrorHandler extends Lambda implements Function2 {

    public final Function0<Unit> retryAction;

    public final IncomingCallActivity activity;

    public IncomingCallErrorHandler(IncomingCallActivity ica,
                                    Function0 retry) {
        super(2);
        this.retryAction = retry;
        this.activity = ica;
    }

    @Override
    public final Object invoke(Object code, Object description) {
        // The first argument must be a Number and the second a non-null String, or the casts and
        // the null check throw.
        int errorCode = ((Number) code).intValue();
        String str = (String) description;
        Intrinsics.checkNotNullParameter(str, "errorDescription");
        if (errorCode != -1) {
            UtilsKt.dismissActivityProgress(this.activity);
            IncomingCallActivity incomingCallActivity = this.activity;
            String string = incomingCallActivity.getString(R.string.something_went_wrong);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            UtilsKt.showActivityToast(incomingCallActivity, string);
        } else {
            this.retryAction.invoke();
        }

        return Unit.INSTANCE;
    }
}
