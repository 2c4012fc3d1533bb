/*
 * Shows the doctor's open consultations in a ListAdapter compared by OpenConsultationDiffCallback.
 * Each bind writes the patient name and consultation id, and gives the row a new
 * ConsultationClickListener of kind 0 for that row's model. Any click reaches the fragment's
 * two-argument callback with the model and a ReqType, through the holder's onItemClick or
 * bindAndDispatch.
 */
package app.consultation.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.openConsultation.OpenConsultationResponseListData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Rows of the doctor's open consultations. A tap on a row reports OPEN; the click listeners of the
 * row's other areas report the other request types through the view holder.
 */
public final class OpenConsultationListAdapter extends ListAdapter<OpenConsultationResponseListData, OpenConsultationListAdapter.ConsultationViewHolder> {

    /**
     * The four kinds of request a row can report to onItemClick.
     */
    public enum ReqType {
        OPEN,
        LAB,
        PRESCRIPTION,
        CHAT
    }

    public final Function2<OpenConsultationResponseListData, ReqType, Unit> onItemClick;

    public OpenConsultationListAdapter(Function2<OpenConsultationResponseListData, ReqType, Unit> onItemClick) {
        // The diff callback lets a submitted list update only the rows that changed.
        super(new OpenConsultationDiffCallback());
        this.onItemClick = onItemClick;
    }

    @Override
    public final ConsultationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_open_consultation_list_view, parent, false);
        return new ConsultationViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(ConsultationViewHolder holder, int position) {
        // Read from the most recently submitted list, so the position must be inside that list.
        OpenConsultationResponseListData model = getItem(position);
        holder.patientName.setText(model.getPatientData().getName());
        holder.consultationId.setText(model.getConsultationId());
        // A new listener on each bind captures the model now at this position, so a recycled row
        // never reports its previous item.
        holder.itemView.setOnClickListener(new ConsultationClickListener(holder, model, 0));
    }

    /**
     * An inner class, so each holder reaches the onItemClick of the adapter that created it.
     */
    public final class ConsultationViewHolder extends RecyclerView.ViewHolder {
        public static final int TYPE_ITEM = 0;
        public final AppCompatTextView patientName;
        public final AppCompatTextView consultationId;

        public ConsultationViewHolder(View itemView) {
            super(itemView);
            // Both text views are looked up once per holder and reused on every bind.
            this.patientName = itemView.findViewById(R.id.tv_patient_name);
            this.consultationId = itemView.findViewById(R.id.tv_consultation_id);
        }

        public final void onItemClick(OpenConsultationResponseListData model, ReqType type) {
            OpenConsultationListAdapter.this.onItemClick.invoke(model, type);
        }

        /**
         * Does the same as onItemClick and adds no binding of its own.
         */
        public final void bindAndDispatch(OpenConsultationResponseListData model, ReqType type) {
            onItemClick(model, type);
        }
    }
}
