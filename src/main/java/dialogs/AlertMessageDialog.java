/*
 * Non-cancellable dialog that shows a title and message with a single OK button. onCreate builds
 * the Pusher binding once per instance, reusing it on later calls, and passes its root to the
 * inherited setContentView, which widens the window. It then fills the texts and attaches a
 * ViewClickListener made with this dialog to the button. onConfirm is stored for use outside
 * onCreate.
 */
package dialogs;

import android.os.Bundle;
import android.view.View;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.LinearLayoutCompat;

import kotlin.Unit;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.wallet.withdraw.WithdrawActivity;

import app.ui.listeners.ViewClickListener;

import dialogbinding.Pusher;

import kotlin.jvm.functions.Function0;

public final class AlertMessageDialog extends RoundedCornersDialog {

    public Pusher binding;

    public final String title;
    public final String message;

    public final Function0<Unit> onConfirm;

    public AlertMessageDialog(WithdrawActivity activity, String title, String message, Function0<Unit> onConfirm) {
        super(activity);

        this.title = title;
        this.message = message;
        this.onConfirm = onConfirm;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflation and lookups only run while binding is unset, so a repeated onCreate reuses the
        // existing views.
        if (binding == null) {
            View view = getLayoutInflater().inflate(R.layout.dialog_alert_message, null, false);
            // missingId follows each lookup, so if one returns null the error below names that
            // view.
            int missingId = R.id.btn_ok;
            MaterialButton btnOk = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_ok);
            if (btnOk != null) {
                missingId = R.id.tv_message;
                MaterialTextView tvMessage = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tv_message);
                if (tvMessage != null) {
                    missingId = R.id.tv_title;
                    MaterialTextView tvTitle = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                    if (tvTitle != null) {
                        this.binding = new Pusher((LinearLayoutCompat) view, btnOk, tvMessage, tvTitle, 4);
                    }
                }
            }
            // Binding still null means one of the three lookups failed.
            if (binding == null) {
                throw new NullPointerException(
                        "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
        }

        // Goes through RoundedCornersDialog's override, so the window becomes full width after the
        // content is set.
        setContentView((LinearLayoutCompat) binding.root);

        // Neither the back key nor a tap outside closes the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        ((MaterialTextView) binding.titleView).setText(title);
        ((MaterialTextView) binding.messageView).setText(message);

        ((MaterialButton) binding.confirmButton).setOnClickListener(new ViewClickListener(this, 19));
    }
}
