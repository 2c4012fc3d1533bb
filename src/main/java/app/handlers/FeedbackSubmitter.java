/*
 * Turns the feedback text for one bundle into a FeedbackRequest built from the bundle's
 * transaction id, the text and a null third argument. It returns that request wrapped by
 * UtilsKt.toLiveData as the lambda result. A null feedback or transaction id throws before the
 * request is built.
 */
package app.handlers;

import com.ixrevio.doctorsapp.entities.ixrevioBundles.IxrevioBundle;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.ixrevioBundles.IxrevioBundlesActivity;

import app.common.UtilsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FeedbackSubmitter extends Lambda implements Function1 {
    public final IxrevioBundle bundle;
    public final IxrevioBundlesActivity activity;

    public FeedbackSubmitter(IxrevioBundlesActivity activity, IxrevioBundle bundle) {
        super(1);
        this.activity = activity;
        this.bundle = bundle;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String feedback = (String) obj;
        Intrinsics.checkNotNullParameter(feedback, "feedback");
        int zero = IxrevioBundlesActivity.ZERO;
        activity.getViewModel();
        String transactionId = bundle.getTransactionId();
        Intrinsics.checkNotNullParameter(transactionId, "transactionId");
        return UtilsKt.toLiveData(new FeedbackRequest(transactionId, feedback, null));
    }
}
