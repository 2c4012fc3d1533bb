/*
 * Renders the outcome of a lab results request on LabOrderDetailActivity. The result progress bar
 * is hidden first in every case. An Error, or a Success whose code is not "RESULTS_RETRIEVED",
 * then hides the results list, shows the message in tvResultError and toasts it. A retrieved
 * Success fills the list and the progress section. Any other Result subtype leaves the screen with
 * only the progress bar hidden.
 */
package app.laborder.detail;

import com.ixrevio.doctorsapp.entities.labResult.GetLabResults;
import com.ixrevio.doctorsapp.ui.labOrder.LabOrderDetailActivity;

import app.binding.ActivityLabBinding;

import app.common.UtilsKt;

import app.network.Result;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class LabResultsStateLambda extends Lambda implements Function1 {
    public final LabOrderDetailActivity activity;

    public LabResultsStateLambda(LabOrderDetailActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Result result = (Result) obj;
        LabOrderDetailActivity this$0 = this.activity;
        ActivityLabBinding activityLabBinding = this$0.binding;
        if (activityLabBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        // Hidden before branching so no outcome leaves the spinner visible.
        activityLabBinding.pbLabResult.setVisibility(8);
        // str holds the toast text in whichever branch shows one.
        String str;
        if (result instanceof Result.Error) {
            ActivityLabBinding activityLabBinding2 = this$0.binding;
            if (activityLabBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("screen");
                throw null;
            }
            // For a failed request the list is hidden so only the error text is visible.
            activityLabBinding2.rvResults.setVisibility(8);
            ActivityLabBinding activityLabBinding3 = this$0.binding;
            if (activityLabBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("screen");
                throw null;
            }
            Result.Error error = (Result.Error) result;
            activityLabBinding3.tvResultError.setText(error.message);
            ActivityLabBinding activityLabBinding4 = this$0.binding;
            if (activityLabBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("screen");
                throw null;
            }
            activityLabBinding4.tvResultError.setVisibility(0);
            str = error.message;
            UtilsKt.showActivityToast(this$0, str);
        } else if (result instanceof Result.Success) {
            GetLabResults getLabResults = (GetLabResults) ((Result.Success) result).body;
            // Only this exact code counts as data; any other code on a successful response is
            // shown as a message, the same way as an error.
            if (Intrinsics.areEqual(getLabResults.getCode(), "RESULTS_RETRIEVED")) {
                ActivityLabBinding activityLabBinding5 = this$0.binding;
                if (activityLabBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
                activityLabBinding5.rvResults.setVisibility(0);
                this$0.resultAdapter.g(getLabResults.getLabResults());
                ActivityLabBinding activityLabBinding6 = this$0.binding;
                if (activityLabBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
                // The label shows the raw string plus "%", so "75" reads "75%".
                activityLabBinding6.tvLabResultPercent.setText(getLabResults.getProgressPercent() + "%");
                ActivityLabBinding activityLabBinding7 = this$0.binding;
                if (activityLabBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
                // Non-integer text falls back to 0: "75" sets the indicator to 75, while "75.5" or
                // "" sets it to 0 and only the label shows the raw value.
                Integer percent = StringsKt.toIntOrNull(getLabResults.getProgressPercent());
                activityLabBinding7.cpiLabResultProgress.setProgress(percent != null ? percent.intValue() : 0);
                ActivityLabBinding activityLabBinding8 = this$0.binding;
                if (activityLabBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
                // The progress section is shown only after both the label and the indicator are
                // set.
                activityLabBinding8.clLabResultProgress.setVisibility(0);
            } else {
                // A refused request is shown the same way as a failed one, using the response's
                // own message.
                ActivityLabBinding activityLabBinding9 = this$0.binding;
                if (activityLabBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
                activityLabBinding9.rvResults.setVisibility(8);
                ActivityLabBinding activityLabBinding10 = this$0.binding;
                if (activityLabBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
                activityLabBinding10.tvResultError.setText(getLabResults.getMessage());
                ActivityLabBinding activityLabBinding11 = this$0.binding;
                if (activityLabBinding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
                activityLabBinding11.tvResultError.setVisibility(0);
                str = getLabResults.getMessage();
                UtilsKt.showActivityToast(this$0, str);
            }
        }
        return Unit.INSTANCE;
    }
}
