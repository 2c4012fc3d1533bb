/*
 * Lists investigation suggestions, each row inflated from a data-binding layout and bound to its
 * model. The items list is filled and cleared from outside, for example by SearchTextHandler,
 * which must send the matching notify calls. Row taps go to a ClickDispatcher2 built with this
 * adapter and the holder.
 */
package app.labs.investigation;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemInvestigationBinding;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.consultationDetail.lab.addNewInvestigation.model.GetInvestigationDataModel;

import app.article.handlers.ClickDispatcher2;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SuggestionAdapter extends RecyclerView.Adapter {
    /**
     * Set once at construction; this class never calls it directly and leaves that to the code it
     * hands this adapter to.
     */
    public final Function1<? super GetInvestigationDataModel, Unit> onSuggestionClick;
    public final ArrayList<GetInvestigationDataModel> items = new ArrayList<>();

    public final class SuggestionViewHolder extends RecyclerView.ViewHolder {
        public final ItemInvestigationBinding binding;

        public SuggestionViewHolder(ItemInvestigationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // attachToRoot is false because RecyclerView attaches the row view itself.
        ItemInvestigationBinding binding = (ItemInvestigationBinding) DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.row_investigation_suggestion,
                parent,
                false);

        return new SuggestionViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SuggestionViewHolder holder = (SuggestionViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        
        GetInvestigationDataModel item = items.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");

        holder.binding.setInvestigation(item);
        // A new listener is set on every bind, replacing the one from the row's previous item; it
        // is given the holder rather than a fixed position.
        holder.itemView.setOnClickListener(new ClickDispatcher2(7, this, holder));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public SuggestionAdapter(Function1<? super GetInvestigationDataModel, Unit> onSuggestionClick) {
        this.onSuggestionClick = onSuggestionClick;
    }
}
