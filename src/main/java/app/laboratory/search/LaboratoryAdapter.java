/*
 * Shows a list of Laboratory items in a RecyclerView, with one row per item and the item's name in
 * a single text view. Lists are diffed with the DiffUtil callback that Laboratory supplies, so
 * only changed rows are redrawn. Each row is inflated from the drug suggestion layout and wrapped
 * in an ItemBinding held by the view holder. Binding a row sets the name and attaches a click
 * listener built from this adapter and the holder.
 */
package app.laboratory.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.laboratories.Laboratory;

import doctors.AdapterClickListener;
import ui.binding.ItemBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LaboratoryAdapter extends ListAdapter<Laboratory, LaboratoryAdapter.LaboratoryViewHolder> {
    /**
     * The selection callback is kept in a public Function1 field, so the row click listener can
     * reach it through the adapter; the constructor accepts only a LaboratoryCheckHandler.
     */
    public final Function1<Laboratory, Unit> onLaboratorySelected;

    public LaboratoryAdapter(LaboratoryCheckHandler onLaboratorySelected) {
        super(Laboratory.Companion.getDiffUtil());
        this.onLaboratorySelected = onLaboratorySelected;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public LaboratoryViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_drug_suggestion, parent, false);
        LinearLayout layout = (LinearLayout) view;
        // The row root must be a LinearLayout containing tvPrescription. If that child is missing,
        // inflation fails at once with the resource name in the message, rather than failing later
        // on a null view.
        AppCompatTextView tvPrescription = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvPrescription);
        if (tvPrescription == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.tvPrescription)));
        }
        ItemBinding inflate = new ItemBinding(9, layout, layout, tvPrescription);
        return new LaboratoryViewHolder(inflate);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(LaboratoryViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Laboratory item = getItem(i);
        ((AppCompatTextView) holder.binding.third).setText(item.getName());
        ((LinearLayout) holder.binding.root).setOnClickListener(new AdapterClickListener(this, holder, 2));
    }

    public final class LaboratoryViewHolder extends RecyclerView.ViewHolder {
        public static final int COMPANION = 0;
        public final ItemBinding binding;

        public LaboratoryViewHolder(ItemBinding binding) {
            super((LinearLayout) binding.root);
            this.binding = binding;
        }
    }
}
