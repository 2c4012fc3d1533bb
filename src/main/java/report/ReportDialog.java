/*
 * Builds the report dialog from a layout and wires its close button, block-user row and submit
 * button, all inside the constructor. The only state is the blockUser flag, which the row toggles
 * and submit reads.
 */
package report;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.ixrevio.doctorsapp.R;

import app.callbacks.AppRequestManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The report dialog of a comment or reply. The constructor shows it; submit hands the typed reason
 * and the block-user choice to onSubmit and closes it. Back and outside taps do not close it.
 */
public final class ReportDialog {
    /**
     * Kept in a field so every click lambda dismisses this same dialog.
     */
    public final Dialog dialog;
    /**
     * Starts false for each new dialog; each tap on the block-user row flips it, so two taps leave
     * it false.
     */
    public boolean blockUser;

    public ReportDialog(Context context, AppRequestManager requestManager, Function2<? super String, ? super Boolean, Unit> onSubmit) {
        this.dialog = new Dialog(context, R.style.DialogThemeTransparent);
        this.dialog.setContentView(R.layout.dialog_report);
        AppCompatImageView btnClose = this.dialog.findViewById(R.id.btnClose);
        MaterialButton btnSubmit = this.dialog.findViewById(R.id.btnSubmit);
        TextInputEditText etDescription = this.dialog.findViewById(R.id.etDescription);
        View llBlockUser = this.dialog.findViewById(R.id.llBlockUser);
        AppCompatImageView rbBlockUser = this.dialog.findViewById(R.id.rbBlockUser);
        // Closing here skips onSubmit, so the caller is told nothing.
        btnClose.setOnClickListener(v -> this.dialog.dismiss());
        llBlockUser.setOnClickListener(v -> {
            this.blockUser = !this.blockUser;
            // The icon's selected state mirrors the flag, and that is what shows the choice on
            // screen.
            rbBlockUser.setSelected(this.blockUser);
        });
        btnSubmit.setOnClickListener(v -> {
            // Trimmed, so a reason of only spaces arrives as an empty string; the dialog does not
            // refuse an empty reason.
            String description = String.valueOf(etDescription.getText()).trim();
            this.dialog.dismiss();
            // The flag is read at tap time, so it carries the last toggle.
            onSubmit.invoke(description, this.blockUser);
        });
        this.dialog.setCancelable(false);
        this.dialog.setCanceledOnTouchOutside(false);
        this.dialog.show();
    }
}
