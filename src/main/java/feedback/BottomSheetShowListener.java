/*
 * Expands a bottom sheet dialog when it is shown by setting its behavior state to 3, which is
 * BottomSheetBehavior.STATE_EXPANDED.
 */
package feedback;

import android.app.Dialog;
import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    /**
     * Typed as Dialog but always a BottomSheetDialog, since the constructor accepts only that
     * type, so the cast in onShow cannot fail.
     */
    public final Dialog $dialog;

    public BottomSheetShowListener(com.google.android.material.bottomsheet.BottomSheetDialog dialog) {
        this.$dialog = dialog;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        int defaultValue = FeedbackBottomSheet.DEFAULT_VALUE;
        Dialog dialog = this.$dialog;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog = (com.google.android.material.bottomsheet.BottomSheetDialog) dialog;
        if (bottomSheetDialog.getBehavior() == null) {
            bottomSheetDialog.getBehavior();
        }
        // Open the sheet fully expanded.
        bottomSheetDialog.getBehavior().setState(3);
    }
}
