/*
 * Tells DiffUtil how to compare open-consultation rows: two items are the same row when their
 * consultation ids match, and unchanged when their string forms match.
 */
package app.consultation.list;

import androidx.recyclerview.widget.DiffUtil;

import com.ixrevio.doctorsapp.entities.openConsultation.OpenConsultationResponseListData;

import kotlin.jvm.internal.Intrinsics;

public final class OpenConsultationDiffCallback extends DiffUtil.ItemCallback<OpenConsultationResponseListData> {
    @Override
    public boolean areItemsTheSame(OpenConsultationResponseListData oldItem, OpenConsultationResponseListData newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Null-aware, so two items that both lack an id count as the same row.
        return Intrinsics.areEqual(oldItem.getConsultationId(), newItem.getConsultationId());
    }

    @Override
    public boolean areContentsTheSame(OpenConsultationResponseListData oldItem, OpenConsultationResponseListData newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Any difference in toString output counts as a content change for that row.
        return Intrinsics.areEqual(oldItem.toString(), newItem.toString());
    }
}
