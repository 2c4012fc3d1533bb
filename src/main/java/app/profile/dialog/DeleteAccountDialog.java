/*
 * Shows an AlertDialog asking the user to confirm account deletion. It is built from
 * ViewProfileActivity and stores that activity's callback as a function that takes a
 * DeleteAccountAction. onCreate inflates the confirmation layout through data binding, sets it as
 * the content view, and attaches click listeners to the secondary and primary buttons, both bound
 * to this dialog.
 */
package app.profile.dialog;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import app.binding.TwoButtonBinding;
import app.clicks.ClickRouter;
import app.ui.listeners.ViewClickListener;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.profile.ViewProfileActivity;
import com.ixrevio.doctorsapp.ui.profile.ActionObserverCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteAccountDialog extends AlertDialog {
    public static final int DEFAULT_CODE = 0;
    public TwoButtonBinding binding;
    public final Function1<DeleteAccountAction, Unit> onConfirm;

    public DeleteAccountDialog(ViewProfileActivity viewProfileActivity, ActionObserverCallback actionObserverCallback) {
        super(viewProfileActivity);
        // The assignment compiles only because ActionObserverCallback is a Function1 of
        // DeleteAccountAction to Unit.
        this.onConfirm = actionObserverCallback;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflates only when no binding exists yet, so a later onCreate reuses the existing view
        // tree.
        if (this.binding == null) {
            LayoutInflater layoutInflater = getLayoutInflater();
            int bindingFlags = TwoButtonBinding.DEFAULT_VALUE;
            // A null root with attach false returns a detached view. setContentView below attaches
            // it.
            TwoButtonBinding twoButtonBinding = (TwoButtonBinding) DataBindingUtil.inflate(layoutInflater, R.layout.dialog_account_delete_confirmation, null, false);
            Intrinsics.checkNotNullExpressionValue(twoButtonBinding, "inflate(...)");
            this.binding = twoButtonBinding;
        }
        TwoButtonBinding twoButtonBinding2 = this.binding;
        TwoButtonBinding twoButtonBinding3 = null;
        if (twoButtonBinding2 == null) {
            // Each read of binding is checked this way and throws
            // UninitializedPropertyAccessException if the field is still null.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        setContentView(twoButtonBinding2.getRoot());
        TwoButtonBinding twoButtonBinding4 = this.binding;
        if (twoButtonBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Both buttons get listeners that receive this dialog with the same code 14, but through
        // different listener types.
        twoButtonBinding4.secondaryButton.setOnClickListener(new ClickRouter(this, 14));
        TwoButtonBinding twoButtonBinding5 = this.binding;
        if (twoButtonBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            twoButtonBinding3 = twoButtonBinding5;
        }
        twoButtonBinding3.primaryButton.setOnClickListener(new ViewClickListener(this, 14));
    }
}
