/*
 * Wraps a pending update to a ClosedConsultationFragment's screen as a Runnable, so it can be
 * queued and applied later. The fragment is held directly, and its binding and adapter are read
 * only when run() executes. The fragment stays reachable until the runnable has run.
 */
package app.consultation.list;

import android.widget.ProgressBar;

import app.consultation.list.ChatMineDocBinding;

import kotlin.jvm.internal.Intrinsics;

public final class DeferredScreenRunnable implements Runnable {

    public final int kind;
    public final ClosedConsultationFragment fragment;

    @Override
    public final void run() {
        int kind = this.kind;
        ClosedConsultationFragment fragment = this.fragment;
        // kind 0 shows the progress bar, any other kind reports the last list item as inserted
        switch (kind) {
            case 0:
                int i = ClosedConsultationFragment.INITIAL_PAGE;
                Intrinsics.checkNotNullParameter(fragment, "");
                ChatMineDocBinding chatMineDocBinding = fragment.binding;
                // A missing binding makes run() throw instead of touching a view.
                if (chatMineDocBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
                ProgressBar progressBar = (ProgressBar) chatMineDocBinding.progressBar;
                // 0 is View.VISIBLE.
                progressBar.setVisibility(0);
                break;
            default:
                Intrinsics.checkNotNullParameter(fragment, "");
                // With 3 consultations this notifies position 3, one past the last index 2.
                int size = fragment.consultations.size();
                fragment.adapter.notifyItemInserted(size);
                break;
        }
    }


    public DeferredScreenRunnable(ClosedConsultationFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
