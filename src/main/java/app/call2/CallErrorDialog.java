/*
 * Builds and shows a modal error dialog as soon as it is constructed. The constructor inflates the
 * layout, binds the button and text views by id, sets the message and wires the button through
 * ClickRouter. There is no separate show call. If either view is missing from the layout, the
 * constructor throws instead of showing a partial dialog.
 */
package app.call2;

import android.app.Dialog;
import android.view.View;

import app.imagezoom.BaseCallActivity;
import app.listeners2.ClickRouter;
import app.binding.AuthorView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.R;

import kotlin.jvm.internal.Intrinsics;

public final class CallErrorDialog {
    public AuthorView binding;
    public Dialog dialog;
    /**
     * Runnable passed in by the caller and held for the click handler, which receives this object.
     */
    public final Runnable onDismiss;

    public CallErrorDialog(BaseCallActivity Context, String text, Runnable onDismiss) {
        this.onDismiss = onDismiss;
        // The transparent theme lets the card layout supply the dialog's visible background.
        Dialog dialog = new Dialog(Context, R.style.DialogThemeTransparent);
        this.dialog = dialog;
        View view = dialog.getLayoutInflater().inflate(R.layout.dialog_call_error, null, false);
        // id reported when a required child view is missing
        int missingId = R.id.bnDone;
        MaterialButton bnDone = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.bnDone);
        // missingId tracks the view being looked up: it starts at bnDone and switches to tvText
        // only after the button is found. If tvText is then absent, the error names tvText.
        if (bnDone != null) {
            missingId = R.id.tvText;
            MaterialTextView tvText = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvText);
            if (tvText != null) {
                // The root is cast to MaterialCardView, so the layout's root view must be a card.
                AuthorView inflate = new AuthorView(9, (MaterialCardView) view, bnDone, tvText);
                this.binding = inflate;
                dialog.setContentView(inflate.getRoot());
                AuthorView authorView = this.binding;
                if (authorView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
                ((MaterialTextView) authorView.tvText).setText(text);
                AuthorView authorView2 = this.binding;
                if (authorView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
                ((MaterialButton) authorView2.bnDone).setOnClickListener(new ClickRouter(4, dialog, this));
                // A non-cancelable dialog ignores back presses and outside taps, so the button is
                // the only way out.
                dialog.setCancelable(false);
                dialog.show();
                return;
            }
        }
        // Reached only when a lookup failed. The exception message carries the resource name of
        // the missing id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
