/*
 * A click listener whose branches, selected by kind, each read a static $stable field and return,
 * so a click changes no state.
 */
package app.imagezoom;

import android.view.View;

import app.insurance.InsuranceClaimAdapter;

public final class ClickHandler implements View.OnClickListener {
    public final /* synthetic */ int kind;

    public ClickHandler(int i) {
        this.kind = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                int i = BaseActivity.$stable;
                return;
            default:
                int i2 = InsuranceClaimAdapter.LabClaimViewHolder.$stable;
                return;
        }
    }
}
