/*
 * Shows the investigations picked for a consultation as a list, and keeps that list in items as
 * the one source for binding, counting and export. Each row is inflated from a data-binding layout
 * and bound to its model. A row's delete icon reports its position through onItemClick by way of
 * ItemClickListener. addItem appends only new name-and-id pairs, removeItem drops an entry by
 * index and redraws everything, and toLabList turns the current list into Lab request entries.
 */
package app.labs.investigation;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.InvestigationItemBinding;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.consultationDetail.lab.addNewInvestigation.model.GetInvestigationDataModel;
import com.ixrevio.doctorsapp.ui.consultationDetail.lab.addNewInvestigation.model.Lab;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class InvestigationAdapter extends RecyclerView.Adapter {

    /**
     * Receives the adapter position of a row whose delete icon was tapped; the adapter itself
     * removes nothing here.
     */
    public final Function1<? super Integer, Unit> onItemClick;
    public final ArrayList<GetInvestigationDataModel> items = new ArrayList<>();

    public final class InvestigationViewHolder extends RecyclerView.ViewHolder {
        public final InvestigationItemBinding binding;

        public InvestigationViewHolder(InvestigationItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        InvestigationItemBinding binding = (InvestigationItemBinding) DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.row_new_investigation_list,
                parent,
                false);

        return new InvestigationViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        InvestigationViewHolder holder = (InvestigationViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        
        GetInvestigationDataModel item = items.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        GetInvestigationDataModel item2 = item;

        holder.binding.setInvestigationData(item2);

        // The position is fixed when the row is bound, so the listener reports the index the row
        // had at its last bind.
        holder.binding.deleteIcon.setOnClickListener(new ItemClickListener(InvestigationAdapter.this, position, 0));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    // Adds the model unless an item with the same name and id is already listed.
    public final void addItem(GetInvestigationDataModel obj) {
        GetInvestigationDataModel obj2;
        ArrayList<GetInvestigationDataModel> arrayList = this.items;
        Iterator<GetInvestigationDataModel> it = arrayList.iterator();
        while (true) {
            if (it.hasNext()) {
                obj2 = it.next();
                GetInvestigationDataModel investigationData = obj2;
                // Both name and id must match for a duplicate; an item with the same id but a
                // different name is still added.
                if (Intrinsics.areEqual(investigationData.getName(), obj.getName()) && investigationData.getId() == obj.getId()) {
                    break;
                }
            } else {
                obj2 = null;
                break;
            }
        }
        // obj2 stays null only when the loop ran off the end, so the new item goes last; with two
        // items listed it is inserted at index 2.
        if (obj2 == null) {
            arrayList.add(obj);
            notifyItemInserted(arrayList.size() - 1);
        }
    }

    public final ArrayList toLabList() {
        ArrayList<GetInvestigationDataModel> arrayList = this.items;
        // The new list is sized to items up front and gets one Lab per item, in the same order.
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator<GetInvestigationDataModel> it = arrayList.iterator();
        while (it.hasNext()) {
            GetInvestigationDataModel getInvestigationDataModel = it.next();
            arrayList2.add(new Lab(getInvestigationDataModel.getId(), getInvestigationDataModel.getAdditionalDetails()));
        }
        return arrayList2;
    }

    public final void removeItem(int i) {
        // An empty list is left alone; otherwise i must be a valid index. The full redraw rebinds
        // every row, so the positions held by delete listeners after the removed row shift down by
        // one.
        if (!this.items.isEmpty()) {
            this.items.remove(i);
            notifyDataSetChanged();
        }
    }

    public InvestigationAdapter(Function1<? super Integer, Unit> onItemClick) {
        this.onItemClick = onItemClick;
    }
}
