/*
 * Handles the outcome of an edit-post request for CreateEditPostActivity, following the same steps
 * as the create flow. Only the dialog listeners differ. Progress is always dismissed first. An
 * Error result shows its message in a one-button dialog. A Success with status 200 toasts the
 * message, returns the post data as RESULT_OK extras, and finishes the activity. Any other Success
 * shows the body's message, or the server-unreachable text when that message is null.
 */
package app.discussion.post;

import android.content.Intent;
import android.os.Bundle;

import app.common.UtilsKt;
import consultation.listeners.DialogActionListener;
import consultation.listeners.DialogDismissListener;
import app.network.Result;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.discussion.CreatePostResponse;
import com.ixrevio.doctorsapp.ui.discussion.post.CreateEditPostActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EditPostObserver extends Lambda<Unit> implements Function1<Result<? extends CreatePostResponse>, Unit> {

    public final CreateEditPostActivity activity;

    public EditPostObserver(CreateEditPostActivity createEditPostActivity) {
        // Passes arity 1 to Lambda, matching invoke's one Result argument.
        super(1);
        this.activity = createEditPostActivity;
    }

    @Override
    public final Unit invoke(Result<? extends CreatePostResponse> result) {
        Result<? extends CreatePostResponse> it = result;
        CreateEditPostActivity createEditPostActivity = this.activity;
        // Done before branching, so a spinner never stays on screen after the response arrives,
        // whatever its type.
        UtilsKt.dismissActivityProgress(createEditPostActivity);
        if (it instanceof Result.Error) {
            String string = createEditPostActivity.getString(R.string.ok);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            UtilsKt.showConfirmDialog(createEditPostActivity, null, ((Result.Error) it).message, false, string, new DialogDismissListener(4), false, null, null, false, null, null, 4045);
        } else if (it instanceof Result.Success) {
            Result.Success success = (Result.Success) it;
            Integer status = ((CreatePostResponse) success.body).getStatus();
            // A null or non-200 status counts as failure even though the transport call succeeded.
            if (status != null && status.intValue() == 200) {
                CreatePostResponse createPostResponse = (CreatePostResponse) success.body;
                UtilsKt.showActivityToast(createEditPostActivity, UtilsKt.stringOrEmpty(createPostResponse.getMessage()));
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The post is put under the same extras key the create flow uses, so a caller can
                // read either result the same way.
                bundle.putParcelable("bundle_extra_params_post_message", createPostResponse.getData());
                intent.putExtras(bundle);
                Unit unit = Unit.INSTANCE;
                // -1 equals Activity.RESULT_OK. Setting it before finish() makes the edited post
                // reach the launching screen.
                createEditPostActivity.setResult(-1, intent);
                createEditPostActivity.finish();
            } else {
                String message = ((CreatePostResponse) success.body).getMessage();
                // Falls back to a local string when the body has no message, so showConfirmDialog
                // always gets non-null text.
                if (message == null) {
                    message = createEditPostActivity.getString(R.string.server_unreachable);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                }
                String string2 = createEditPostActivity.getString(R.string.ok);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                UtilsKt.showConfirmDialog(createEditPostActivity, null, message, false, string2, new DialogActionListener(5), false, null, null, false, null, null, 4045);
            }
        }
        return Unit.INSTANCE;
    }
}
