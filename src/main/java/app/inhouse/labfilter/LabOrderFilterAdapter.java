/*
 * Shows a list of LabOrderFilter entries as chips with a close icon, using ListAdapter so updates
 * are diffed through LabOrderFilter.DIFF_CALLBACK. Each row's chip shows the filter's filterText.
 * Its close icon gets a ClickRouter built from this adapter and the row's holder. The adapter
 * stores an onItemClick callback that takes an Integer and a LabOrderFilter.
 */
package app.inhouse.labfilter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CancelableTagBinding;
import app.listeners2.ClickRouter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class LabOrderFilterAdapter extends ListAdapter<LabOrderFilter, LabOrderFilterAdapter.FilterViewHolder> {
    public final Function2<Integer, LabOrderFilter, Unit> onItemClick;

    public final class FilterViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final CancelableTagBinding binding;

        public FilterViewHolder(CancelableTagBinding cancelableTagBinding) {
            // The binding's root chip becomes the holder's itemView.
            super(cancelableTagBinding.rootChip);
            this.binding = cancelableTagBinding;
        }
    }

    public LabOrderFilterAdapter(Function2<Integer, LabOrderFilter, Unit> onItemClick) {
        // submitList changes are diffed by id for identity and by equals for contents.
        super(LabOrderFilter.DIFF_CALLBACK);
        this.onItemClick = onItemClick;
    }

    @Override
    public final void onBindViewHolder(FilterViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Reads from the list most recently submitted to the adapter.
        final LabOrderFilter labOrderFilter = (LabOrderFilter) getItem(position);
        holder.binding.labelChip.setText(labOrderFilter.filterText);
        // The close listener is replaced on every bind because a recycled holder may now show a
        // different filter.
        holder.binding.labelChip.setOnCloseIconClickListener(new ClickRouter(21, this, holder));
    }

    @Override
    public final FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflates each chip against the parent so its layout parameters come from the
        // RecyclerView.
        return new FilterViewHolder(CancelableTagBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }
}
