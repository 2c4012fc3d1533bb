/*
 * One click listener shared by three list adapters, where kind chooses which adapter and item type
 * the stored references are cast to. Kind 0 passes the doctor captured at bind time to the doctor
 * adapter's callback. Kind 1, and every other value, treats the item as a view holder, looks up
 * its current position and passes that row from the adapter's current list to the chat or
 * laboratory callback.
 */
package doctors;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import app.laboratory.search.LaboratoryAdapter;
import app.recentchat.RecentChatAdapter;

import com.ixrevio.doctorsapp.entities.laboratories.Laboratory;
import com.ixrevio.doctorsapp.entities.searchDoctorResponse.SearchedDoctor;
import com.ixrevio.doctorsapp.ui.platformChat.model.locale.RecentChatModel;

import kotlin.jvm.internal.Intrinsics;

public final class AdapterClickListener implements View.OnClickListener {
    public final ListAdapter adapter;
    /**
     * Either the bound data object (kind 0) or the row's view holder (other kinds); if it does not
     * match kind, the click fails with a ClassCastException.
     */
    public final Object item;

    // selects which adapter and item type this listener handles
    public final int kind;

    public AdapterClickListener(ListAdapter adapter, Object item, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(final View view) {
        if (this.kind == 0) {
            final DoctorListAdapter doctorListAdapter = (DoctorListAdapter)this.adapter;
            final SearchedDoctor searchedDoctor = (SearchedDoctor)this.item;
            Intrinsics.checkNotNullParameter((Object)doctorListAdapter, "this$0");

            Intrinsics.checkNotNull((Object)searchedDoctor);
            doctorListAdapter.onDoctorClick.invoke(searchedDoctor);
        }
        else if (this.kind == 1) {
            final RecentChatAdapter recentChatAdapter = (RecentChatAdapter)this.adapter;
            final RecentChatAdapter.RecentChatViewHolder recentChatViewHolder = (RecentChatAdapter.RecentChatViewHolder)this.item;
            final int view_TYPE_ITEM = RecentChatAdapter.RecentChatViewHolder.VIEW_TYPE_ITEM;
            Intrinsics.checkNotNullParameter((Object)recentChatAdapter, "this$0");
            Intrinsics.checkNotNullParameter((Object)recentChatViewHolder, "this$1");
            // Position is read at click time rather than captured at bind time, so the item
            // reflects the list after any inserts or removals.
            final int position = ((RecyclerView.ViewHolder)recentChatViewHolder).getAbsoluteAdapterPosition();
            // NO_POSITION means the holder is no longer bound to a row, for example during
            // removal, so the click is dropped.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            final RecentChatModel recentChatModel = (RecentChatModel) recentChatAdapter.getCurrentList().get(position);
            Intrinsics.checkNotNull((Object)recentChatModel);
            recentChatAdapter.onChatClick.invoke(recentChatModel);
        }
        else {
            final LaboratoryAdapter laboratoryAdapter = (LaboratoryAdapter)this.adapter;
            final LaboratoryAdapter.LaboratoryViewHolder laboratoryViewHolder = (LaboratoryAdapter.LaboratoryViewHolder)this.item;
            final int viewType = LaboratoryAdapter.LaboratoryViewHolder.COMPANION;
            Intrinsics.checkNotNullParameter((Object)laboratoryAdapter, "this$0");
            Intrinsics.checkNotNullParameter((Object)laboratoryViewHolder, "this$1");

            final int position = ((RecyclerView.ViewHolder)laboratoryViewHolder).getAbsoluteAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            final Laboratory laboratory = (Laboratory) laboratoryAdapter.getCurrentList().get(position);
            Intrinsics.checkNotNull((Object)laboratory);
            laboratoryAdapter.onLaboratorySelected.invoke(laboratory);
        }
    }
}
