/*
 * Handles the answer to a microphone-only permission request for a consultation. A grant starts a
 * call for the consultation's response data with the argument "2", where the camera-and-microphone
 * handler passes "1", and a denial shows a toast asking for microphone access. It receives the
 * grant as a boxed Boolean through Kotlin's Function1.
 */
package com.ixrevio.doctorsapp.ui.consultationDetail;

import app.common.UtilsKt;

import kotlin.Unit;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.consultationDetails.ConsultationDetailResponse;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MicrophonePermissionHandler extends Lambda implements Function1 {
    public final PatientConsultationProfileActivity activity;
    /**
     * The consultation is captured when the handler is built, so the call uses the response held
     * when the permission was requested.
     */
    public final ConsultationDetailResponse response;
    @Override
    public final Object invoke(Object o) {
        final boolean granted = ((Boolean) o).booleanValue();
        final PatientConsultationProfileActivity activity = this.activity;
        if (granted) {
            PatientConsultationProfileActivity.startCall(activity, this.response.getResponseData(), "2");
        } else {
            String string = activity.getString(R.string.allow_app_to_access_microphone);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            UtilsKt.showActivityToast(activity, string);
        }
        return Unit.INSTANCE;
    }

    public MicrophonePermissionHandler(final PatientConsultationProfileActivity activity, final ConsultationDetailResponse response) {
        super(1);
        this.activity = activity;
        this.response = response;
    }
}
