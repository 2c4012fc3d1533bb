/*
 * Shows or hides the empty-state panel of the patient search screen when run, choosing by kind. A
 * kind of 0 hides the panel, and 1 or any other value shows it. The activity's screen binding is
 * read at run time, so the updater must run after that binding is set; otherwise it throws
 * Kotlin's uninitialized-property error. Because it is a Runnable, it can be handed to a view or
 * handler to run later.
 */
package app.patientsearch;

import android.widget.LinearLayout;

import com.ixrevio.doctorsapp.ui.inhouseDoctor.patientSearch.PatientSearchActivity;

import databinding.ActivityPatientSearchBinding;

import app.binding.EmptyStateBinding;

import kotlin.jvm.internal.Intrinsics;

public final class PatientSearchPanelUpdater implements Runnable {
    /**
     * Set once at construction; it selects the branch in run.
     */
    public final int kind;
    public final PatientSearchActivity activity;

    public PatientSearchPanelUpdater(PatientSearchActivity patientSearchActivity, int kind) {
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
                ((LinearLayout) ((EmptyStateBinding) screen.emptyState).root).setVisibility(8);
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityPatientSearchBinding screen = activity.screen;
                if (screen == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
                ((LinearLayout) ((EmptyStateBinding) screen.emptyState).root).setVisibility(0);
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
                ((LinearLayout) ((EmptyStateBinding) screen.emptyState).root).setVisibility(0);
                break;
            }
        }
    }
}
