/*
 * Asks for confirmation before an investigation is removed from the patient detail screen. Given
 * an int, it opens a confirm dialog titled with the app name that shows the remove-investigation
 * message.
 */
package xg;

import kotlin.Unit;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.normeLio.detailSeldaRio.DetailSeldaRioActivity;

import app.labs.investigation.ActionDialogListener;
import app.common.UtilsKt;
import consultation.listeners.DialogActionListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RemoveInvestigationHandler extends Lambda implements Function1 {
    public final DetailSeldaRioActivity activity;

    public RemoveInvestigationHandler(DetailSeldaRioActivity detailSeldaRioActivity) {
        super(1);
        this.activity = detailSeldaRioActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        invoke(((Number) obj).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int i) {
        DetailSeldaRioActivity detailSeldaRioActivity = this.activity;
        // The int is passed only to the ActionDialogListener, so this handler acts on nothing
        // itself. The other listener and the trailing number are passed as they stand.
        UtilsKt.showConfirmDialog(detailSeldaRioActivity, detailSeldaRioActivity.getString(com.ixrevio.doctorsapp.R.string.app_name), this.activity.getString(R.string.remove_investigation), false, null, new ActionDialogListener(this.activity, i, 2), true, null, new DialogActionListener(6), false, null, null, 3740);
    }
}
