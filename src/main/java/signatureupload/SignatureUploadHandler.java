/*
 * Handles the upload's Result for UploadSignatureActivity. It always hides the progress overlay
 * first, then shows either the error or the server's answer. A Success counts as done only when
 * the body's status is 200.
 */
package signatureupload;

import android.app.AlertDialog;

import com.ixrevio.doctorsapp.entities.BaseResponse;
import com.ixrevio.doctorsapp.ui.signature.UploadSignatureActivity;

import app.common.UtilsKt;
import app.network.Result;
import app.ui.callbacks3.ActivityActionListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Result of the signature upload. A failure is shown under the image and the screen stays; on
 * success the server's message is shown in a dialog whose button closes the screen.
 */
public final class SignatureUploadHandler extends Lambda implements Function1 {
    public final UploadSignatureActivity activity;

    public SignatureUploadHandler(UploadSignatureActivity uploadSignatureActivity) {
        // Arity 1, matching the single argument of Function1.
        super(1);
        this.activity = uploadSignatureActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // A Result that is neither Error nor Success only hides the progress.
        Result result = (Result) obj;
        UtilsKt.dismissActivityProgress(this.activity);
        if (result instanceof Result.Error) {
            this.activity.showError(((Result.Error) result).message);
        } else if (result instanceof Result.Success) {
            BaseResponse baseResponse = (BaseResponse) ((Result.Success) result).body;
            // Any status other than 200 is treated as a failure, and the server's message is shown
            // the same way as a transport error.
            if (baseResponse.getStatus() == 200) {
                // The dialog cannot be cancelled, so its OK button is the only way to dismiss it.
                new AlertDialog.Builder(this.activity)
                        .setMessage(baseResponse.getMessage())
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok, new ActivityActionListener(this.activity, 5))
                        .show();
            } else {
                this.activity.showError(baseResponse.getMessage());
            }
        }
        // Unit is returned because the caller sees this object as a Kotlin Function1.
        return Unit.INSTANCE;
    }
}
