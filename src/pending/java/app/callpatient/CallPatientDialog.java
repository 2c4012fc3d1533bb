package app.callpatient;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import ck.z_2;

import com.ixrevio.doctorsapp.R;

import app.binding.ActionButtonsBinding;

import pk.l_2;

import qk.k_2;

import dialogs.RoundedCornersDialog;

import app.listeners3.DispatchingClickListener;

import app.ui.listeners.ViewClickListener;

import app.clicks.ClickRouter;

/**
 * Rounded dialog holding one item and a result callback. Its three clickable areas get their
 * listeners in onCreate.
 */
public final class CallPatientDialog<T> extends RoundedCornersDialog {

    public static final int DEFAULT_VALUE;

    public final T item;

    public final l_2<UiState<T>, z_2> onResult;

    public ActionButtonsBinding dialog;

    public CallPatientDialog(Activity activity, T item, l_2<? super UiState<T>, z_2> onResult) {
        super(activity);
        this.item = item;
        // The unchecked cast through the raw type only narrows the callback's static type to take
        // UiState<T>. It is the same object at runtime.
        this.onResult = (l_2<UiState<T>, z_2>) (l_2) onResult;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflates dialog_call_patient without attaching it to a parent. setContentView below
        // attaches its root view.
        ActionButtonsBinding inflatedBinding = (ActionButtonsBinding) ViewDataBinding.k(layoutInflater, R.layout.dialog_call_patient, null, false, null);
        k_2.d(inflatedBinding, "inflate(...)");
        this.dialog = inflatedBinding;
        setContentView(inflatedBinding.q_2);
        // dialog was assigned just above, so these null branches run only if that assignment is
        // removed or reordered.
        ActionButtonsBinding firstBinding = this.dialog;
        if (firstBinding == null) {
            k_2.i("dialog");
            throw null;
        }
        firstBinding.llFirst.setOnClickListener(new ViewClickListener(this, 1));
        ActionButtonsBinding secondBinding = this.dialog;
        if (secondBinding == null) {
            k_2.i("dialog");
            throw null;
        }
        secondBinding.llSecond.setOnClickListener(new DispatchingClickListener(this, 26));
        ActionButtonsBinding actionBinding = this.dialog;
        if (actionBinding != null) {
            actionBinding.btnAction.setOnClickListener(new ClickRouter(this, 2));
        } else {
            k_2.i("dialog");
            throw null;
        }
    }

    static {
        DEFAULT_VALUE = 0;
    }
}
