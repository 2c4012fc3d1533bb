/*
 * Shows or hides a count on the consultation screen from a Firestore aggregate count query. A
 * positive count makes titleText visible with a compact formatted number, while zero hides it and
 * resets its text to "0". It reads the activity's screen binding, which must be set before the
 * query result arrives.
 */
package com.ixrevio.doctorsapp.ui.consultationDetail;

import android.view.View;

import app.binding.ConsultationDetailBinding;

import app.common.UtilsKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.google.firebase.firestore.AggregateQuerySnapshot;

public final class CountVisibilityUpdater extends Lambda implements Function1 {
    public final PatientConsultationProfileActivity activity;
    @Override
    public final Object invoke(final Object o) {
        long count = ((AggregateQuerySnapshot) o).getCount();
        // The count is a long, and only strictly positive values show the label.
        if (count > 0L) {
            ConsultationDetailBinding binding = activity.screen;
            String s = "screen";
            // The screen binding is a late-set property; if it is still null the Kotlin helper
            // throws, so the throw null after it is never reached.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException(s);
                throw null;
            }
            binding.titleText.setVisibility(View.VISIBLE);
            // The binding is read again from the activity before each use rather than kept from
            // the earlier check.
            binding = activity.screen;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException(s);
                throw null;
            }
            final String formattedCount = UtilsKt.formatCompactNumber(count);
            binding.titleText.setText(formattedCount);
        } else {
            ConsultationDetailBinding binding = activity.screen;
            final String s = "screen";
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException(s);
                throw null;
            }
            binding.titleText.setVisibility(View.GONE);
            binding = activity.screen;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException(s);
                throw null;
            }
            // The hidden label is reset to "0" so text from an earlier positive count does not
            // stay on it.
            binding.titleText.setText("0");
        }
        return Unit.INSTANCE;
    }

    public CountVisibilityUpdater(final PatientConsultationProfileActivity activity) {
        super(1);
        this.activity = activity;
    }
}
