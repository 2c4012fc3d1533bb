/*
 * Shows WalletTransactionItem rows through data binding: onCreateViewHolder inflates a binding and
 * wraps it in ViewHolder, and onBindViewHolder puts the item at that position into it. setItems
 * replaces the whole list and redraws every row.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.wallet.history.WalletTransactionItem;

import java.util.ArrayList;

import app.binding.WalletTransactionItemBinding;
import kotlin.jvm.functions.Function1;

/**
 * Wallet transaction rows (item_view_wallet_history); a tap hands the row's item to onItemClick.
 */
public final class WalletTransactionAdapter extends RecyclerView.Adapter<WalletTransactionAdapter.ViewHolder> {
    public final Function1 onItemClick;
    public ArrayList<WalletTransactionItem> items = new ArrayList<>();

    public WalletTransactionAdapter(Function1 onItemClick) {
        this.onItemClick = onItemClick;
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final WalletTransactionItemBinding binding;

        public ViewHolder(WalletTransactionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public final void setItems(ArrayList<WalletTransactionItem> list) {
        // The list is kept by reference, not copied; notifyDataSetChanged rebinds all rows since
        // no per-item change is reported.
        this.items = list;
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        WalletTransactionItem item = this.items.get(position);
        holder.binding.setTransaction(item);
        // Applies the binding at once, so a recycled row does not draw the previous item's values
        // for a frame.
        holder.binding.executePendingBindings();
        // The listener is replaced on every bind and captures this item, so a recycled view
        // reports its current row.
        holder.itemView.setOnClickListener(view -> this.onItemClick.invoke(item));
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // layout parameters.
        WalletTransactionItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_view_wallet_history, parent, false);
        return new ViewHolder(binding);
    }
}
