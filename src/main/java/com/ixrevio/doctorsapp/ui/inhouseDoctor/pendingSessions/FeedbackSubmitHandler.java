/*
 * Called with the feedback text a user entered. It pairs that text with the id of the session in
 * the stored VideoCall action as a SubmitFeedbackContinuation and returns it wrapped in LiveData.
 */
package com.ixrevio.doctorsapp.ui.inhouseDoctor.pendingSessions;

import app.common.UtilsKt;
import app.pendingsessions.SubmitFeedbackContinuation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FeedbackSubmitHandler extends Lambda<Object> implements Function1<String, Object> {
    public final PendingSessionsActivity activity;
    public final PendingSessionAction result;

    public FeedbackSubmitHandler(PendingSessionsActivity activity, PendingSessionAction result) {
        super(1);
        this.activity = activity;
        this.result = result;
    }

    @Override
    public Object invoke(String feedback) {
        activity.viewModel.getValue();
        // result must be a VideoCall, or this cast throws ClassCastException. The id is turned
        // into a String with String.valueOf.
        String consultationId = String.valueOf(((PendingSessionAction.VideoCall) result).session.getId());
        return UtilsKt.liveDataOf(new SubmitFeedbackContinuation(feedback, consultationId, null));
    }
}
