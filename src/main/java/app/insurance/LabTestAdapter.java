/*
 * Shows LabTest entries in a RecyclerView as chips. ListAdapter and LabTest.DIFF_CALLBACK work out
 * which rows changed when a new list is submitted. Each row inflates a layout whose root must be a
 * Chip, wraps it in a binding, and sets the chip's text when the row is bound.
 */
package app.insurance;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.ixrevio.doctorsapp.R;

import app.binding.CancelableTagBinding;

import kotlin.jvm.internal.Intrinsics;

public final class LabTestAdapter extends ListAdapter<LabTest, LabTestAdapter.LabTestViewHolder> {
    public LabTestAdapter() {
        super(LabTest.DIFF_CALLBACK);
    }

    @Override
    public LabTestAdapter.LabTestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_lab_item, parent, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // The root view is the chip itself; any other root type throws ClassCastException.
        Chip chip = (Chip) view;
        CancelableTagBinding binding = new CancelableTagBinding(chip, chip, 1);
        return new LabTestViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(LabTestViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // A summary entry reads as "+" and the count, so moreThen3 with moreItemCount 5 shows "+5
        // items"; any other entry shows its name.
        LabTest model = (LabTest) this.getItem(position);
        ((Chip) holder.binding.labelChip).setText((CharSequence) (model.moreThen3 ? "+" + model.moreItemCount + " items" : model.name));
    }

    public final class LabTestViewHolder extends RecyclerView.ViewHolder {
        public final CancelableTagBinding binding;

        public LabTestViewHolder(CancelableTagBinding binding) {
            super(binding.rootChip);
            this.binding = binding;
        }
    }
}
