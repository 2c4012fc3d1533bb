/*
 * Shows open consultations in a RecyclerView through ListAdapter, which diffs each submitted list
 * with the callback that OpenConsultation exposes. Each row is inflated from
 * row_open_consultation_list_view, and ViewHolder finds its three text views once.
 * onBindViewHolder fills those views and attaches the two tap handlers that the caller passes to
 * the constructor.
 */
package consultations;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.allConsultationResponse.OpenConsultation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Rows of open consultations. Tapping a row hands its consultation to onItemClick (call the
 * patient); tapping the phone number hands the number to onPhoneClick.
 */
public class ConsultationAdapter extends ListAdapter<OpenConsultation, ConsultationAdapter.ViewHolder> {
    public final Function1<OpenConsultation, Unit> onItemClick;
    public final Function1<String, Unit> onPhoneClick;

    public ConsultationAdapter(Function1<OpenConsultation, Unit> onItemClick, Function1<String, Unit> onPhoneClick) {
        // Item comparison uses the diff callback from OpenConsultation; ListAdapter relies on it
        // to work out which rows changed when a new list is submitted.
        super(OpenConsultation.Companion.getDiffUtil());
        this.onItemClick = onItemClick;
        this.onPhoneClick = onPhoneClick;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_open_consultation_list_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        OpenConsultation consultation = getItem(position);
        holder.patientName.setText(consultation.getPatientData().getName());
        holder.consultationId.setText(consultation.getConsultationId());
        // The number is read once per bind and captured by the listener below, so a tap sends the
        // number shown at bind time.
        String phone = consultation.getPatientData().getPhoneNumber();
        holder.phoneNumber.setText(phone);
        // Listeners are set again on every bind because holders are recycled; without this, a
        // reused row would report the consultation it showed before.
        holder.itemView.setOnClickListener(v -> onItemClick.invoke(consultation));
        holder.phoneNumber.setOnClickListener(v -> {
            // A null or empty number makes the tap do nothing, so onPhoneClick only ever receives
            // a non-empty string.
            if (phone != null && !phone.isEmpty()) {
                onPhoneClick.invoke(phone);
            }
        });
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final AppCompatTextView patientName;
        public final AppCompatTextView consultationId;
        public final AppCompatTextView phoneNumber;

        public ViewHolder(View itemView) {
            super(itemView);
            // The views are found once here and cached, so binding a recycled row does no lookups.
            this.patientName = itemView.findViewById(R.id.tv_patient_name);
            this.consultationId = itemView.findViewById(R.id.tv_consultation_id);
            this.phoneNumber = itemView.findViewById(R.id.tv_phone_number);
        }
    }
}
