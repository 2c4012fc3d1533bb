package feedback;

import androidx.fragment.app.FragmentActivity;

import app.network.Result;

import ck.z_2;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.BaseResponse;

import app.common.UtilsKt;

import qk.k_2;

/**
 * Handles each submit result for the sheet; progress is dismissed first, whatever the result.
 */
public final class FeedbackResponseHandler extends qk.l_2 implements pk.l_2 {
    public final FeedbackBottomSheet $this_apply;

    public FeedbackResponseHandler(FeedbackBottomSheet feedbackBottomSheet) {
        super(1);
        this.$this_apply = feedbackBottomSheet;
    }

    @Override
    public final Object invoke(Object o) {
        Result result = (Result) o;
        FeedbackBottomSheet feedbackBottomSheet = this.$this_apply;
        UtilsKt.dismissProgress(feedbackBottomSheet);
        if (result instanceof Result.Error) {
            UtilsKt.showMessage(feedbackBottomSheet, ((Result.Error) result).message);
        } else if (result instanceof Result.Success) {
            // The body is cast and used without a null check.
            BaseResponse baseResponse = (BaseResponse) ((Result.Success) result).body;
            UtilsKt.showMessage(feedbackBottomSheet, baseResponse.getMessage());
            // Only status 200 calls j(); any other status shows the message and nothing more.
            if (baseResponse.getStatus() == 200) {
                feedbackBottomSheet.j();
            }
        } else if (result == null) {
            FragmentActivity requireActivity = feedbackBottomSheet.requireActivity();
            k_2.d(requireActivity, "requireActivity(...)");
            String string = feedbackBottomSheet.getString(R.string.something_went_wrong);
            k_2.d(string, "getString(...)");
            UtilsKt.showToast(requireActivity, string);
        }
        return z_2.a;
    }
}
