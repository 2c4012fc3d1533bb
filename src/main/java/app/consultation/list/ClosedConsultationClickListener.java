/*
 * Routes a tap on one area of a closed-consultation row to the adapter's onItemClick callback. The
 * adapter creates one instance per area during binding and passes a kind that picks the action.
 * When a tap comes, the listener asks the holder for its current absolute adapter position and
 * reads the item through getItemAt. A row that has moved since it was bound therefore still
 * reports the data now at its position.
 */
package app.consultation.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import com.ixrevio.doctorsapp.entities.closedConsultation.ClosedConsultationResponseListData;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class ClosedConsultationClickListener implements View.OnClickListener {

    /**
     * Picks the action in onClick; the adapter passes 0 for the root, 1 for the footer and 2 for
     * the actions area.
     */
    public final int kind;
    public final ClosedConsultationAdapter adapter;
    /**
     * Held instead of a position so the position is read fresh on each click.
     */
    public final ClosedConsultationAdapter.ClosedConsultationViewHolder holder;

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        RecyclerView.ViewHolder viewHolder = this.holder;
        ClosedConsultationAdapter closedConsultationAdapter = this.adapter;
        // kind 0 reports OPEN for the clicked item, any other kind reports PRESCRIPTION
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(closedConsultationAdapter, "");
                Intrinsics.checkNotNullParameter(viewHolder, "");
                // If the holder is not bound to an item, getAbsoluteAdapterPosition returns
                // NO_POSITION (-1) and the list lookup throws IndexOutOfBoundsException.
                Object object = closedConsultationAdapter.getItemAt(viewHolder.getAbsoluteAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(object, "access$getItem(...)");
                Function2<ClosedConsultationResponseListData, ClosedConsultationAdapter.ClosedConsultationAction, Unit> function2 = closedConsultationAdapter.onItemClick;

                ClosedConsultationAdapter.ClosedConsultationAction closedConsultationAction = ClosedConsultationAdapter.ClosedConsultationAction.OPEN;
                function2.invoke((ClosedConsultationResponseListData) object, closedConsultationAction);
                break;
            case 2:
                // The actions area of the row reports LAB.
                closedConsultationAdapter.onItemClick.invoke(closedConsultationAdapter.getItemAt(viewHolder.getAbsoluteAdapterPosition()), ClosedConsultationAdapter.ClosedConsultationAction.LAB);
                break;
            default:
                // Reached by kind 1 from the footer and by any kind value other than 0 and 2.
                Intrinsics.checkNotNullParameter(closedConsultationAdapter, "");
                Intrinsics.checkNotNullParameter(viewHolder, "");
                Object object2 = closedConsultationAdapter.getItemAt(viewHolder.getAbsoluteAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(object2, "access$getItem(...)");
                Function2<ClosedConsultationResponseListData, ClosedConsultationAdapter.ClosedConsultationAction, Unit> function22 = closedConsultationAdapter.onItemClick;
                ClosedConsultationAdapter.ClosedConsultationAction closedConsultationAction2 = ClosedConsultationAdapter.ClosedConsultationAction.PRESCRIPTION;
                function22.invoke((ClosedConsultationResponseListData) object2, closedConsultationAction2);
                break;
        }
    }

    public ClosedConsultationClickListener(ClosedConsultationAdapter adapter, ClosedConsultationAdapter.ClosedConsultationViewHolder holder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }
}
