/*
 * Opens the consultation profile screen for a tapped lab and passes the consultation id and the
 * closed flag as extras. A lab without a consultation id is ignored, and nothing opens.
 */
package com.ixrevio.doctorsapp.ui.myLabs;

import android.content.Intent;
import android.os.Bundle;

import kotlin.Unit;

import com.ixrevio.doctorsapp.entities.myLabsResponse.MyLab;
import com.ixrevio.doctorsapp.ui.consultationDetail.PatientConsultationProfileActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MyLabClickHandler extends Lambda implements Function1 {
    public final MyLabsActivity activity;

    public MyLabClickHandler(MyLabsActivity myLabsActivity) {
        super(1);
        this.activity = myLabsActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        MyLab myLab = (MyLab) obj;
        // Throws on a null lab before any of its fields is read.
        Intrinsics.checkNotNullParameter(myLab, "myLab");
        Integer consultationId = myLab.getConsultationId();
        // A null id means there is no consultation to show, so the tap does nothing.
        if (consultationId != null) {
            int intValue = consultationId.intValue();
            Intent intent = new Intent(this.activity, (Class<?>) PatientConsultationProfileActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("id", intValue);
            bundle.putBoolean("closed", myLab.isClosed());
            intent.putExtras(bundle);
            // Started from the activity itself, so the profile screen opens on top of the labs
            // list in the back stack.
            this.activity.startActivity(intent);
        }
        return Unit.INSTANCE;
    }
}
