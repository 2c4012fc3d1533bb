/*
 * Handles a submit result for a feedback sheet. It dismisses the progress first, then shows the
 * error message; or shows the response message and closes the sheet on status 200; or shows a
 * generic error toast when the result is null. A result that is none of these only dismisses the
 * progress.
 */
package feedback;

import androidx.fragment.app.FragmentActivity;

import app.network.Result;

import kotlin.Unit;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.BaseResponse;

import app.common.UtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackResponseHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final FeedbackBottomSheet $this_apply;

    public FeedbackResponseHandler(FeedbackBottomSheet feedbackBottomSheet) {
        super(1);
        this.$this_apply = feedbackBottomSheet;
    }

    @Override
    public final Object invoke(Object o) {
        Result result = (Result) o;
        FeedbackBottomSheet feedbackBottomSheet = this.$this_apply;
        UtilsKt.dismissFragmentProgress(feedbackBottomSheet);
        if (result instanceof Result.Error) {
            UtilsKt.showFragmentToast(feedbackBottomSheet, ((Result.Error) result).message);
        } else if (result instanceof Result.Success) {
            // A Success body is cast to BaseResponse, so any other body type fails here.
            BaseResponse baseResponse = (BaseResponse) ((Result.Success) result).body;
            UtilsKt.showFragmentToast(feedbackBottomSheet, baseResponse.getMessage());
            // Any status other than 200 shows the message but leaves the sheet open.
            if (baseResponse.getStatus() == 200) {
                feedbackBottomSheet.dismiss();
            }
        } else if (result == null) {
            FragmentActivity requireActivity = feedbackBottomSheet.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
            String string = feedbackBottomSheet.getString(R.string.something_went_wrong);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            UtilsKt.showToast(requireActivity, string);
        }
        return Unit.INSTANCE;
    }
}
