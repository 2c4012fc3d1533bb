/*
 * Reacts to the outcome of a biometric prompt for one pending operation. A failure opens a confirm
 * dialog whose positive button is an AppDialogClickListener with variant 0, which starts
 * authentication again with the same operation. Its cancel button is a DialogActionClickListener
 * with variant 0. The dialog is shown only on the activity that App currently records.
 */
package app.callbacks;

import com.ixrevio.doctorsapp.App;
import com.ixrevio.doctorsapp.R;

import app.common.BiometricResult;
import app.common.UtilsKt;
import app.imagezoom.BaseActivity;

import java.lang.ref.Reference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Handles the biometric authentication status for an operation.
 *
 * <p>On success, invokes the operation. On failure, shows a dialog with the
 * error message (or the validation description for error code 10) that lets
 * the user retry; its cancel button kills the app process. Cancellation does nothing.
 */
public final class BiometricStatusHandler extends Lambda<Unit> implements Function1<BiometricResult, Unit> {
    /**
     * The app supplies the activity reference and the string resources; operation goes to the
     * retry listener, so a retry runs the same work.
     */
    public final App app;
    public final Function0 operation;

    public BiometricStatusHandler(App app, Function0 function0) {
        // Arity 1 matches Function1: one BiometricResult in, Unit out.
        super(1);
        this.app = app;
        this.operation = function0;
    }

    @Override
    public final Unit invoke(BiometricResult result) {
        BiometricResult status = (BiometricResult) result;
        Intrinsics.checkNotNullParameter(status, "status");
        boolean z = status instanceof BiometricResult.Failure;
        Function0 function0 = this.operation;
        if (z) {
            App app = this.app;
            // The activity is reached through a Reference. If App holds no reference, or get()
            // returns null, the failure is dropped without a dialog.
            Reference reference = app.getCallActivityRef();
            if (reference != null) {
                BaseActivity safeBaseActivity = (BaseActivity) reference.get();
                if (safeBaseActivity != null) {
					String realTitle = app.getString(R.string.biometric);
					BiometricResult.Failure failureResult = (BiometricResult.Failure) status;
					int failedErrorCode = failureResult.errorCode;
					// Error code 10 changes both texts: the message becomes the validation
					// description and the button reads unlock. Any other code shows errorMessage
					// with a retry button.
					String realMessage = (failedErrorCode == 10) ? app.getString(R.string.biometric_validation_description) : failureResult.errorMessage;
					String realUnlockOrRetry = (failedErrorCode == 10) ? app.getString(R.string.unlock) : app.getString(R.string.action_retry);
					Intrinsics.checkNotNull(realUnlockOrRetry);
					AppDialogClickListener clickListenerPositive = new AppDialogClickListener(app, function0, 0);
					String cancelText = app.getString(R.string.cancel);
					Intrinsics.checkNotNullExpressionValue(cancelText, "getString(...)");
					DialogActionClickListener dialogActionClickListener  = new DialogActionClickListener(0);
					UtilsKt.showConfirmDialog(safeBaseActivity, realTitle, realMessage, false, realUnlockOrRetry, clickListenerPositive, true, cancelText, dialogActionClickListener, false, null, null, 3596);
				}
            }
        } else if (!Intrinsics.areEqual(status, BiometricResult.Canceled.instance)) {
            if (status instanceof BiometricResult.Success) {
                function0.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
