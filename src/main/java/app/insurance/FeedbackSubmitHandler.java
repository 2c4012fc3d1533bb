/*
 * Runs when feedback text is submitted from the feedback sheet for one claim. It passes the
 * claim's id, turned into a string, and the new text to SubmitClaimFeedbackCoroutine. The result
 * comes back as LiveData, which the sheet can observe for the outcome.
 */
package app.insurance;

import app.common.UtilsKt;

import com.ixrevio.doctorsapp.entities.insuranceClaimsResponse.InsuranceClaimItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FeedbackSubmitHandler extends Lambda implements Function1 {
    public final InsuranceClaimsFragment this$0;
    public final InsuranceClaimItem $claim;

    public FeedbackSubmitHandler(InsuranceClaimsFragment insuranceClaimsFragment, InsuranceClaimItem insuranceClaimItem) {
        super(1);
        this.this$0 = insuranceClaimsFragment;
        this.$claim = insuranceClaimItem;
    }

    @Override
    public final Object invoke(Object obj) {
        String newFeedback = (String) obj;
        // A null text makes this check throw, so no request is started for it.
        Intrinsics.checkNotNullParameter(newFeedback, "newFeedback");
        int initFlag = InsuranceClaimsFragment.INIT_FLAG;
        InsuranceClaimsViewModel viewModel = (InsuranceClaimsViewModel) this.this$0.viewModel$delegate.getValue();
        String labOrderId = String.valueOf(this.$claim.getId());
        return UtilsKt.toLiveData(new SubmitClaimFeedbackCoroutine(labOrderId, newFeedback, null));
    }
}
