/*
 * Reacts to the outcome of a biometric prompt on the splash screen. A Failure opens a confirm
 * dialog titled with the biometric string and showing the failure's message. Canceled, or any
 * result type other than Failure and Success, does nothing. Success runs the onSuccess callback
 * directly. The dialog's positive listener is built with onSuccess, and its cancel listener with
 * the activity alone.
 */
package app.auth2;

import app.common.BiometricResult;
import app.common.UtilsKt;
import app.imagezoom.DialogClickListener2;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.auth.SplashScreenActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BiometricStatusHandler extends Lambda implements Function1 {

    public final SplashScreenActivity activity;
    public final Function0<Unit> onSuccess;

    public BiometricStatusHandler(SplashScreenActivity splashScreenActivity, Function0<Unit> onSuccess) {
        super(1);
        this.activity = splashScreenActivity;
        this.onSuccess = onSuccess;
    }

    @Override
    public final Object invoke(Object obj) {
        BiometricResult biometricResult = (BiometricResult) obj;
        // A null status passes the cast and fails here. An object that is not a BiometricResult
        // already failed at the cast with ClassCastException.
        Intrinsics.checkNotNullParameter(biometricResult, "status");
        boolean isFailure = biometricResult instanceof BiometricResult.Failure;
        Function0<Unit> callback = onSuccess;
        if (isFailure) {
            SplashScreenActivity splashScreenActivity = activity;
            String string = splashScreenActivity.getString(R.string.biometric);
            BiometricResult.Failure failure = (BiometricResult.Failure) biometricResult;
            int errorCode = failure.errorCode;
            String errorMessage = failure.errorMessage;
            // Error code 10 gets the app's own description and an unlock action instead of retry
            if (errorCode == 10) {
                errorMessage = splashScreenActivity.getString(R.string.biometric_validation_description);
            }
            // The label follows the same test as the message: code 10 gets the unlock label, and
            // every other code gets the retry label. For other codes the message stays the
            // failure's own errorMessage.
            String string2 = splashScreenActivity.getString(errorCode == 10 ? R.string.unlock : R.string.action_retry);
            Intrinsics.checkNotNull(string2);
            String string3 = splashScreenActivity.getString(R.string.cancel);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
            // The cancel label string3 fills two argument slots. SplashDialogClickListener
            // receives only the activity and 1.
            UtilsKt.showConfirmDialog(splashScreenActivity, string, errorMessage, false, string2, new DialogClickListener2(splashScreenActivity, callback, 1), true, string3, new SplashDialogClickListener(splashScreenActivity, 1), false, string3, null);
        } else {
            // Canceled is a singleton, so it is matched by equality. This branch returns without
            // showing a dialog or running the callback.
            if (Intrinsics.areEqual(biometricResult, BiometricResult.Canceled.instance)) {
                return Unit.INSTANCE;
            }
            if (biometricResult instanceof BiometricResult.Success) {
                callback.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
