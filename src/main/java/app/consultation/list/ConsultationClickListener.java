/*
 * Click listener for a row of the open-consultation list that forwards the row's model to its view
 * holder with a request type. An action value of 0 sends OPEN and any other value sends
 * PRESCRIPTION, so one class covers both request types.
 */
package app.consultation.list;

import android.view.View;

import com.ixrevio.doctorsapp.entities.openConsultation.OpenConsultationResponseListData;

import kotlin.jvm.internal.Intrinsics;

public final class ConsultationClickListener implements View.OnClickListener {
    public final int action;
    public final OpenConsultationListAdapter.ConsultationViewHolder holder;
    public final OpenConsultationResponseListData model;

    @Override
    public final void onClick(View p0) {
        // Both branches first check that holder and model are non-null, throwing if either is
        // missing, then call onItemClick.
        if (this.action == 0) {
            Intrinsics.checkNotNullParameter(this.holder, "this$0");
            Intrinsics.checkNotNullParameter(this.model, "$model");
            this.holder.onItemClick(this.model, OpenConsultationListAdapter.ReqType.OPEN);
        } else {
            Intrinsics.checkNotNullParameter(this.holder, "this$0");
            Intrinsics.checkNotNullParameter(this.model, "$model");
            this.holder.onItemClick(this.model, OpenConsultationListAdapter.ReqType.PRESCRIPTION);
        }
    }

    /**
     * The int argument picks the request type: 0 for OPEN, anything else for PRESCRIPTION.
     */
    public ConsultationClickListener(OpenConsultationListAdapter.ConsultationViewHolder holder, OpenConsultationResponseListData openConsultationResponseListData, int i) {
        this.action = i;
        this.holder = holder;
        this.model = openConsultationResponseListData;
    }
}
