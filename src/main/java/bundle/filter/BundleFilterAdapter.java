/*
 * Shows a list of BundleFilter values as chips, each with a close icon. Submitted lists are diffed
 * through BundleFilter.DIFF_CALLBACK, and each holder wraps one inflated CancelableTagBinding.
 * Binding a row sets the chip text and hooks the close icon to a ClickDispatcher2 that receives
 * this adapter and the holder.
 */
package bundle.filter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.article.handlers.ClickDispatcher2;
import app.binding.CancelableTagBinding;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class BundleFilterAdapter extends ListAdapter<BundleFilter, BundleFilterAdapter.BundleFilterViewHolder> {
    /**
     * Takes an Integer and the BundleFilter; because it is public, the close-icon listener, which
     * is handed this adapter, can reach it.
     */
    public final Function2<Integer, BundleFilter, Unit> onFilterRemoved;

    public final class BundleFilterViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final CancelableTagBinding binding;

        public BundleFilterViewHolder(CancelableTagBinding binding) {
            super(binding.rootChip);
            this.binding = binding;
        }
    }

    public BundleFilterAdapter(Function2<? super Integer, ? super BundleFilter, Unit> onFilterRemoved) {
        super(BundleFilter.DIFF_CALLBACK);
        this.onFilterRemoved = (Function2<Integer, BundleFilter, Unit>) onFilterRemoved;
    }

    @Override
    public BundleFilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        CancelableTagBinding inflate = CancelableTagBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new BundleFilterViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(BundleFilterViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final BundleFilter item = getItem(position);
        holder.binding.labelChip.setText(item.filterText);
        holder.binding.labelChip.setOnCloseIconClickListener(new ClickDispatcher2(27, this, holder));
    }

    @Override
    public final BundleFilter getItem(int position) {
        return super.getItem(position);
    }
}
