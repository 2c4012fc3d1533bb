package app.ui.sort;

import android.view.View;
import android.widget.CompoundButton;

import app.laboratory.search.LaboratorySearchSheet;
import app.ui.callbacks2.ProfileFragment;

/**
 * Check listener shared by several screens; kind picks the branch and target is cast to the
 * screen that branch expects.
 */
public final class GenericCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public GenericCheckListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.kind) {
            case 1: {
                // Checked shows the wallet amount on the profile tab, unchecked hides it.
                ProfileFragment fragment = (ProfileFragment) this.target;
                fragment.screen.amountText.setVisibility(z ? View.VISIBLE : View.INVISIBLE);
                return;
            }
            case 2: {
                // The laboratory sheet's "any lab" box: its state goes on with no laboratory.
                // Checked is the choice and closes the sheet, as a tapped laboratory does;
                // unchecked leaves it open so a laboratory can be tapped.
                LaboratorySearchSheet sheet = (LaboratorySearchSheet) this.target;
                sheet.onLaboratorySelected.invoke(null, Boolean.valueOf(z));
                if (z) {
                    sheet.dismiss();
                }
                return;
            }
            default:
                return;
        }
    }
}
