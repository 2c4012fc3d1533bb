/*
 * Turns text entered for a bundle into a feedback request. It shows the activity's loading state,
 * builds a FeedbackRequest from the bundle's transaction id, the text and a null third argument,
 * and returns that request wrapped by UtilsKt.toLiveData.
 */
package app.ui.listeners;

import com.ixrevio.doctorsapp.entities.ixrevioBundles.IxrevioBundle;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.insuranceBundle.InsuranceBundlesActivity;

import app.common.UtilsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FeedbackSubmitter extends Lambda implements Function1 {
    public final InsuranceBundlesActivity activity;

    public final IxrevioBundle bundle;

    @Override
    public final Object invoke(Object p0) {
        String feedback = (String) p0;
        activity.showLoading();
        String transactionId = bundle.getTransactionId();
        return UtilsKt.toLiveData(new FeedbackRequest(transactionId, feedback, null));
    }

    public FeedbackSubmitter(InsuranceBundlesActivity insuranceBundlesActivity, IxrevioBundle ixrevioBundle) {
        super(1);
        this.activity = insuranceBundlesActivity;
        this.bundle = ixrevioBundle;
    }
}
