package app.consultation.list;

import androidx.recyclerview.widget.s_2;

import com.ixrevio.doctorsapp.entities.closedConsultation.ClosedConsultationResponseListData;

import qk.Intrinsics;

public final class ClosedConsultationDiffCallback extends s_2.e_2 {
    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        ClosedConsultationResponseListData oldItem2 = (ClosedConsultationResponseListData) oldItem;
        ClosedConsultationResponseListData newItem2 = (ClosedConsultationResponseListData) newItem;
        Intrinsics.e(oldItem2, "oldItem");
        Intrinsics.e(newItem2, "newItem");
        return Intrinsics.a(oldItem2.toString(), newItem2.toString());
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        ClosedConsultationResponseListData oldItem2 = (ClosedConsultationResponseListData) oldItem;
        ClosedConsultationResponseListData newItem2 = (ClosedConsultationResponseListData) newItem;
        Intrinsics.e(oldItem2, "oldItem");
        Intrinsics.e(newItem2, "newItem");
        return Intrinsics.a(oldItem2.getConsultationId(), newItem2.getConsultationId());
    }
}
