/*
 * Opens the patient consultation profile screen for the consultation id given as the first
 * argument, using the second argument as the consultation status.
 */
package app.callhistory;

import android.content.Intent;
import android.os.Bundle;

import com.ixrevio.doctorsapp.ui.consultationDetail.PatientConsultationProfileActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class OpenProfileAction extends Lambda implements Function2 {
    public final CallHistoryFragment fragment;

    @Override
    public final Object invoke(Object p1, Object p2) {
        int p1Val = ((Number) p1).intValue();
        int p2Val = ((Number) p2).intValue();
        Intent intent = new Intent(this.fragment.requireContext(), PatientConsultationProfileActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("id", p1Val);
        // Any status other than 1 adds closed=true; e.g. (12, 1) opens id 12 without the flag,
        // while (12, 2) marks it closed.
        if (p2Val != 1) {
            bundle.putBoolean("closed", true);
        }
        intent.putExtras(bundle);
        this.fragment.startActivity(intent);
        return Unit.INSTANCE;
    }

    public OpenProfileAction(CallHistoryFragment fragment) {
        super(2);
        this.fragment = fragment;
    }
}
