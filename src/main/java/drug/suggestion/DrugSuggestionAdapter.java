/*
 * Shows one text row per suggestion in a RecyclerView, drawing from either a drug list or a dosage
 * list depending on drugMode. getItemCount and onBindViewHolder both read drugMode, so the chosen
 * list must stay the one the view was last notified about. Taps go through ItemClickListener with
 * view type 0, which passes the row position and the current drugMode to onItemClick.
 */
package drug.suggestion;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.prescription.ItemCheckListener;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.consultationDetail.prescription.addNewPrescriptions.model.GetDrugDataModel;
import com.ixrevio.doctorsapp.ui.consultationDetail.prescription.addNewPrescriptions.model.GetPrescriptionDosage;

import java.util.ArrayList;
import java.util.List;

public final class DrugSuggestionAdapter extends RecyclerView.Adapter {
    public final List<GetPrescriptionDosage> dosages;

    /**
     * Not final, so the drug list can be swapped after construction, while the dosage list cannot.
     */
    public List<GetDrugDataModel> drugs;
    public boolean drugMode;
    /** Set once the first page of drugs has arrived. */
    public boolean dataLoaded;
    @NonNull public final ItemCheckListener onItemClick;

    public DrugSuggestionAdapter(@NonNull final ArrayList<GetDrugDataModel> drugs,
                                 @NonNull final Context context,
                                 final List<GetPrescriptionDosage> dosages,
                                 final boolean drugMode,
                                 @NonNull final ItemCheckListener onItemClick) {
        this.drugs = drugs;
        this.dosages = dosages;
        this.drugMode = drugMode;
        this.onItemClick = onItemClick;
    }

    public final class SuggestionViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        public final AppCompatTextView textView;

        public SuggestionViewHolder(@NonNull final View itemView) {
            super(itemView);
            final View tvDrug = itemView.findViewById(R.id.tvPrescription);
            textView = (AppCompatTextView) tvDrug;
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        final var layoutInflater = LayoutInflater.from(parent.getContext());
        final var binding = R.layout.row_drug_suggestion;
        final var view = layoutInflater.inflate(binding, parent, false);
        return new SuggestionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        //Bind the items to the views
        final var holder_ = (SuggestionViewHolder) holder;
        // A drug row shows getDrug() and a dosage row shows getName(). With drugMode true the
        // dosages list is never read here, and the reverse holds when it is false.
        final var text = drugMode ? drugs.get(position).getDrug() : dosages.get(position).getName();
        holder_.textView.setText(text);
        // The listener captures this bind's position. On a tap it reports that position together
        // with drugMode as read at tap time, not at bind time.
        holder_.textView.setOnClickListener(new ItemClickListener(this, position, 0));
    }

    @Override
    public int getItemCount() {
        return (drugMode ? drugs : dosages).size();
    }
}
