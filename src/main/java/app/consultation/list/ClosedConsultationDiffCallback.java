/*
 * Tells ListAdapter how to match closed consultations across list updates. Two items are the same
 * row when their consultation ids are equal, and unchanged when their toString() text is equal. A
 * row whose id matches but whose text differs is rebound in place rather than removed and inserted
 * again.
 */
package app.consultation.list;

import androidx.recyclerview.widget.DiffUtil;

import com.ixrevio.doctorsapp.entities.closedConsultation.ClosedConsultationResponseListData;

import kotlin.jvm.internal.Intrinsics;

public final class ClosedConsultationDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        ClosedConsultationResponseListData oldItem2 = (ClosedConsultationResponseListData) oldItem;
        ClosedConsultationResponseListData newItem2 = (ClosedConsultationResponseListData) newItem;
        Intrinsics.checkNotNullParameter(oldItem2, "oldItem");
        Intrinsics.checkNotNullParameter(newItem2, "newItem");
        // Equal text means no rebind, so a change to any field that toString leaves out is not
        // redrawn.
        return Intrinsics.areEqual(oldItem2.toString(), newItem2.toString());
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        ClosedConsultationResponseListData oldItem2 = (ClosedConsultationResponseListData) oldItem;
        ClosedConsultationResponseListData newItem2 = (ClosedConsultationResponseListData) newItem;
        Intrinsics.checkNotNullParameter(oldItem2, "oldItem");
        Intrinsics.checkNotNullParameter(newItem2, "newItem");
        // areEqual accepts null ids, so two items that both have a null id count as the same row.
        return Intrinsics.areEqual(oldItem2.getConsultationId(), newItem2.getConsultationId());
    }
}
