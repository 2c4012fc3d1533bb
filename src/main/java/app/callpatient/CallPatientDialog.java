/*
 * Shows a rounded dialog built from the dialog_call_patient layout for one item of any type,
 * together with a callback that takes a UiState of that type. The constructor only stores the item
 * and the callback; the view is inflated later, in onCreate, where each of the three click targets
 * gets a listener that is handed this dialog, so the public item and onResult fields can be
 * reached from there.
 */
package app.callpatient;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import kotlin.Unit;

import com.ixrevio.doctorsapp.R;

import app.binding.ActionButtonsBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import dialogs.RoundedCornersDialog;

import app.listeners3.DispatchingClickListener;

import app.ui.listeners.ViewClickListener;

import app.clicks.ClickRouter;

public final class CallPatientDialog<T> extends RoundedCornersDialog {

    public static final int DEFAULT_VALUE;

    public final T item;

    public final Function1<UiState<T>, Unit> onResult;

    public ActionButtonsBinding dialog;

    public CallPatientDialog(Activity activity, T item, Function1<? super UiState<T>, Unit> onResult) {
        super(activity);
        this.item = item;
        // The double cast turns the wildcard-typed callback into one typed exactly on UiState<T>;
        // it is unchecked and does nothing at run time.
        this.onResult = (Function1<UiState<T>, Unit>) (Function1) onResult;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated with no parent and not attached, so setContentView below owns the root. The
        // binding must be stored in the field first, because each wiring step below reads it back
        // from there.
        ActionButtonsBinding inflatedBinding = (ActionButtonsBinding) androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.dialog_call_patient, null, false);
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(...)");
        this.dialog = inflatedBinding;
        setContentView(inflatedBinding.getRoot());
        ActionButtonsBinding firstBinding = this.dialog;
        if (firstBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        firstBinding.llFirst.setOnClickListener(new ViewClickListener(this, 1));
        ActionButtonsBinding secondBinding = this.dialog;
        if (secondBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        secondBinding.llSecond.setOnClickListener(new DispatchingClickListener(this, 26));
        ActionButtonsBinding actionBinding = this.dialog;
        if (actionBinding != null) {
            actionBinding.btnAction.setOnClickListener(new ClickRouter(this, 2));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
    }

    static {
        DEFAULT_VALUE = 0;
    }
}
