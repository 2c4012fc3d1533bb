/*
 * Shows or hides the patient search overlay when run, choosing by kind. A kind of 0 makes the
 * overlay visible, and 1 or any other value hides it. The activity's screen binding is read at run
 * time, so the updater must run after that binding is set; otherwise it throws Kotlin's
 * uninitialized-property error. Because it is a Runnable, it can be handed to a view or handler to
 * run later.
 */
package app.patientsearch;

import android.widget.FrameLayout;

import com.ixrevio.doctorsapp.ui.inhouseDoctor.patientSearch.PatientSearchActivity;

import databinding.ActivityPatientSearchBinding;

import kotlin.jvm.internal.Intrinsics;

public final class PatientSearchOverlayUpdater implements Runnable {
    /**
     * Set once at construction; it selects the branch in run.
     */
    public final int kind;
    public final PatientSearchActivity activity;

    public PatientSearchOverlayUpdater(PatientSearchActivity patientSearchActivity, int kind) {
        this.kind = kind;
        this.activity = patientSearchActivity;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        PatientSearchActivity activity = this.activity;
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityPatientSearchBinding screen = activity.screen;
                // Reached when the activity has not yet set screen.
                if (screen == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
                ((FrameLayout) screen.overlayLayout).setVisibility(0);
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityPatientSearchBinding screen = activity.screen;
                if (screen == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
                ((FrameLayout) screen.overlayLayout).setVisibility(8);
                break;
            }
            // Any value other than 0 or 1 behaves like 1.
            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityPatientSearchBinding screen = activity.screen;
                if (screen == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
                ((FrameLayout) screen.overlayLayout).setVisibility(8);
                break;
            }
        }
    }
}
