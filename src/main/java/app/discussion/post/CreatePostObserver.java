/*
 * Handles the outcome of a create-post request for CreateEditPostActivity. It first hides the
 * activity's progress indicator, then branches on the Result type. An Error shows a one-button
 * confirm dialog with the error message. A Success whose body reports status 200 shows a toast,
 * hands the returned post data back to the caller, and finishes the activity. Any other Success
 * shows a dialog with the body's message. A Result that is neither Error nor Success only clears
 * the progress indicator.
 */
package app.discussion.post;

import android.content.Intent;
import android.os.Bundle;

import app.callbacks.DialogActionClickListener;
import app.common.UtilsKt;
import consultation.listeners.DialogActionListener;
import app.network.Result;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.discussion.CreatePostResponse;
import com.ixrevio.doctorsapp.ui.discussion.post.CreateEditPostActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreatePostObserver extends Lambda<Unit> implements Function1<Result<? extends CreatePostResponse>, Unit> {

    public final CreateEditPostActivity activity;

    public CreatePostObserver(CreateEditPostActivity createEditPostActivity) {
        // Lambda's constructor takes the function arity; 1 matches the single Result parameter of
        // invoke.
        super(1);
        this.activity = createEditPostActivity;
    }

    @Override
    public final Unit invoke(Result<? extends CreatePostResponse> result) {
        Result<? extends CreatePostResponse> it = result;
        CreateEditPostActivity createEditPostActivity = this.activity;
        // Runs before the type checks, so the progress indicator is cleared on every outcome,
        // including results that match no branch below.
        UtilsKt.dismissActivityProgress(createEditPostActivity);
        if (it instanceof Result.Error) {
            String string = createEditPostActivity.getString(R.string.ok);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            UtilsKt.showConfirmDialog(createEditPostActivity, null, ((Result.Error) it).message, false, string, new DialogActionListener(4), false, null, null, false, null, null, 4045);
        } else if (it instanceof Result.Success) {
            Result.Success success = (Result.Success) it;
            Integer status = ((CreatePostResponse) success.body).getStatus();
            // status is a nullable Integer, so a missing status goes to the failure branch instead
            // of throwing while unboxing.
            if (status != null && status.intValue() == 200) {
                CreatePostResponse createPostResponse = (CreatePostResponse) success.body;
                UtilsKt.showActivityToast(createEditPostActivity, UtilsKt.stringOrEmpty(createPostResponse.getMessage()));
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The caller reads the created post from the result extras under this key, so the
                // key must match on both sides.
                bundle.putParcelable("bundle_extra_params_post_message", createPostResponse.getData());
                intent.putExtras(bundle);
                Unit unit = Unit.INSTANCE;
                // -1 is Activity.RESULT_OK. It is set before finish() so the result is delivered
                // when the activity closes.
                createEditPostActivity.setResult(-1, intent);
                createEditPostActivity.finish();
            } else {
                String message = ((CreatePostResponse) success.body).getMessage();
                // If the server sends no message, the server-unreachable text is shown instead, so
                // the dialog never has a null message.
                if (message == null) {
                    message = createEditPostActivity.getString(R.string.server_unreachable);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                }
                String string2 = createEditPostActivity.getString(R.string.ok);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                UtilsKt.showConfirmDialog(createEditPostActivity, null, message, false, string2, new DialogActionClickListener(8), false, null, null, false, null, null, 4045);
            }
        }
        return Unit.INSTANCE;
    }
}
