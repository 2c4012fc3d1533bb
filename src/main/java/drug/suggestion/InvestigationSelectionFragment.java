/*
 * Despite its name, this is a RecyclerView adapter. For each item it inflates row_medicine, writes
 * the drug name and a form, quantity and duration line, and wires the remove icon to an
 * ItemClickListener. That listener carries this adapter, the bound position and action 1. setItems
 * replaces the list without notifying, and getItemCount reads the list live, so callers that swap
 * it must call a notify method themselves.
 */
package drug.suggestion;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.labs.investigation.ItemClickListener;
import app.prescription.ItemCheckListener;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.consultationDetail.prescription.addNewPrescriptions.model.SubmitMedicineCustomModel;

import java.util.List;

/**
 * Lists the medicines of the prescription being written (AppConfig.medicineList). Tapping a row's
 * remove icon reports its position to selectionHandler (through ItemClickListener, action 1), which
 * asks before removing it.
 */
public final class InvestigationSelectionFragment extends RecyclerView.Adapter<InvestigationSelectionFragment.MedicineViewHolder> {
    public List<SubmitMedicineCustomModel> items;
    @NonNull public final ItemCheckListener selectionHandler;

    /**
     * The context parameter is accepted but not stored.
     */
    public InvestigationSelectionFragment(@NonNull List<SubmitMedicineCustomModel> items,
                                          @NonNull Context context,
                                          @NonNull ItemCheckListener onItemCheck) {
        this.items = items;
        this.selectionHandler = onItemCheck;
    }

    public final List<SubmitMedicineCustomModel> getItems() {
        return items;
    }

    public final void setItems(List<SubmitMedicineCustomModel> items) {
        this.items = items;
    }

    public static final class InvestigationSelectionConstants {
        public static final int DEFAULT_INDEX = 0;
    }

    public static final class MedicineViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatTextView name;
        public final AppCompatTextView detail;
        public final AppCompatImageView remove;

        /**
         * Views are looked up once per holder and reused on every bind. If the row layout lacks
         * one of these ids, that field is null.
         */
        public MedicineViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tvMedicineName);
            detail = itemView.findViewById(R.id.tvMedicineDetail);
            remove = itemView.findViewById(R.id.ivRemoveMedicine);
        }
    }

    @NonNull
    @Override
    public MedicineViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_medicine, parent, false);
        return new MedicineViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MedicineViewHolder holder, int position) {
        SubmitMedicineCustomModel medicine = items.get(position);
        holder.name.setText(medicine.getDrug());
        // The parts are joined as text with middle dots, so a null part prints as "null". For
        // example, Tablet, 10 and 5 days give "Tablet · 10 · 5 days".
        holder.detail.setText(medicine.getFormName() + " · " + medicine.getQuantity() + " · " + medicine.getDuration());
        // A new listener replaces the previous one on each bind. Its position stays fixed until
        // the row is bound again.
        holder.remove.setOnClickListener(new ItemClickListener(this, position, 1));
    }

    @Override
    public int getItemCount() {
        // Counts whatever list is currently assigned to items, including one set through setItems.
        return items.size();
    }
}
