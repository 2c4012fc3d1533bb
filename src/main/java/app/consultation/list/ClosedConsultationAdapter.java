/*
 * Shows closed consultations in a RecyclerView and turns taps on a row into a callback that gets
 * the row's data and an action. Each holder wraps one data-bound row layout. On bind, the row gets
 * the consultation model, and click listeners go on its root, content, actions and footer areas.
 * The patient's profile picture is then loaded with Glide. ClosedConsultationDiffCallback decides
 * how rows are matched across list updates. The ClosedConsultationClickListener instances read the
 * current item back through getItemAt at click time, not at bind time.
 */
package app.consultation.list;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import kotlin.jvm.functions.Function2;
import app.binding.ConsultationItemBinding;
import app.listeners2.ClickRouter;

import kotlin.Unit;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.closedConsultation.ClosedConsultationResponseListData;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class ClosedConsultationAdapter extends ListAdapter<ClosedConsultationResponseListData, RecyclerView.ViewHolder> {

    /**
     * The kinds of tap reported to onItemClick together with the consultation they happened on.
     */
    public enum ClosedConsultationAction {
        OPEN,
        LAB,
        PRESCRIPTION,
        CHAT;

        /**
         * Built once from values() and returned by getEntries as a read-only list of the four
         * constants in declaration order.
         */
        private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(ClosedConsultationAction.values());

        public static kotlin.enums.EnumEntries<ClosedConsultationAction> getEntries() {
            return $ENTRIES;
        }
    }

    public final class ClosedConsultationViewHolder extends RecyclerView.ViewHolder {
        /**
         * The only view type: onCreateViewHolder ignores its int argument and builds this holder
         * for every row.
         */
        public static final int viewType = 0;

        /**
         * Kept so onBindViewHolder can reach the row's views and set its data without looking them
         * up again.
         */
        public final ConsultationItemBinding binding;

        public ClosedConsultationViewHolder(ConsultationItemBinding consultationItemBinding) {
            super(consultationItemBinding.getRoot());
            this.binding = consultationItemBinding;
        }
    }

    /**
     * Receives row taps as (item, action); ClosedConsultationClickListener reads this field at the
     * moment of the click.
     */
    public final Function2<ClosedConsultationResponseListData, ClosedConsultationAction, Unit> onItemClick;

    public ClosedConsultationAdapter(Function2<ClosedConsultationResponseListData, ClosedConsultationAction, Unit> itemClickFunction) {
        // The diff callback lets submitList work out which rows were added, removed or changed
        // instead of redrawing the whole list.
        super(new ClosedConsultationDiffCallback());
        this.onItemClick = itemClickFunction;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        int i2 = 0;
        DataBinderMapperImpl mapper = null;
        // Inflated with attachToRoot false because RecyclerView attaches the row itself; the cast
        // means this layout must map to ConsultationItemBinding.
        ConsultationItemBinding consultationItemBinding = (ConsultationItemBinding) DataBindingUtil.inflate(from, R.layout.row_closed_consultation_list_view, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(consultationItemBinding, "inflate(...)");
        return new ClosedConsultationViewHolder(consultationItemBinding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast relies on onCreateViewHolder producing nothing but
        // ClosedConsultationViewHolder.
        ClosedConsultationViewHolder closedConsultationViewHolder = (ClosedConsultationViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(closedConsultationViewHolder, "holder");
        Object object = getItem(i);
        Intrinsics.checkNotNullExpressionValue(object, "getItem(...)");
        ClosedConsultationResponseListData closedConsultationResponseListData = (ClosedConsultationResponseListData) object;
        ConsultationItemBinding consultationItemBinding = closedConsultationViewHolder.binding;
        consultationItemBinding.setConsultation(closedConsultationResponseListData);
        // Listeners are rebuilt on every bind and hold the holder rather than a position, so a
        // click resolves its item when it happens; kind 0 on the root reports OPEN.
        ClosedConsultationClickListener closedConsultationClickListener = new ClosedConsultationClickListener(ClosedConsultationAdapter.this, closedConsultationViewHolder, 0);
        View view = consultationItemBinding.getRoot();
        view.setOnClickListener(closedConsultationClickListener);
        ClickRouter clickRouter = new ClickRouter(15, ClosedConsultationAdapter.this, closedConsultationViewHolder);
        View contentLayout = consultationItemBinding.contentLayout;
        contentLayout.setOnClickListener(clickRouter);
        // Kind 2 on the actions area reports LAB.
        ClosedConsultationClickListener itemClickDispatcher = new ClosedConsultationClickListener(ClosedConsultationAdapter.this, closedConsultationViewHolder, 2);
        View actionsLayout = consultationItemBinding.actionsLayout;
        actionsLayout.setOnClickListener(itemClickDispatcher);
        // Kind 1 falls to the listener's default branch, so a tap on the footer reports
        // PRESCRIPTION.
        ClosedConsultationClickListener closedConsultationClickListener2 = new ClosedConsultationClickListener(ClosedConsultationAdapter.this, closedConsultationViewHolder, 1);
        View footerLayout = consultationItemBinding.footerLayout;
        footerLayout.setOnClickListener(closedConsultationClickListener2);
        ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(view).load(closedConsultationResponseListData.getPatientData().getProfileImage())
                .placeholder(R.drawable.ic_profile)).into(consultationItemBinding.avatar);
    }

    /** The row at position, for the click listeners outside this adapter. */
    public final ClosedConsultationResponseListData getItemAt(int position) {
        return getItem(position);
    }

    @Override
    public final ClosedConsultationResponseListData getItem(int position) {
        // Widens ListAdapter's protected getItem to public and returns the item at position in the
        // list last submitted.
        return super.getItem(position);
    }
}
