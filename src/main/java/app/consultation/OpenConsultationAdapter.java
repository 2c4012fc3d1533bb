/*
 * Open-consultations adapter built on consultations.ConsultationAdapter. Both callbacks go
 * straight to the superclass, and getItem returns the superclass's item for the position.
 */
package app.consultation;

import com.ixrevio.doctorsapp.entities.allConsultationResponse.OpenConsultation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The open-consultations adapter as OpenConsultationFragment2 names it.
 */
public final class OpenConsultationAdapter extends consultations.ConsultationAdapter {
    /**
     * onItemClick receives the tapped OpenConsultation, and onPhoneClick receives a String.
     */
    public OpenConsultationAdapter(Function1<OpenConsultation, Unit> onItemClick, Function1<String, Unit> onPhoneClick) {
        super(onItemClick, onPhoneClick);
    }

    @Override
    public OpenConsultation getItem(int position) {
        return super.getItem(position);
    }

    /**
     * A row whose phone number ClickRouter action 23 hands to onPhoneClick.
     */
    public static final class OpenConsultationViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        /**
         * Holds only the row view; no child views are looked up here.
         */
        public OpenConsultationViewHolder(android.view.View itemView) {
            super(itemView);
        }
    }
}
