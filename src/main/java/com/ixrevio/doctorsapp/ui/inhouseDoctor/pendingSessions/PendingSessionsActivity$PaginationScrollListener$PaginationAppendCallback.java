/*
 * Success callback for a next-page request started by the scroll listener: it appends the page's
 * sessions to the activity's list and tells the adapter only about the new rows, so rows already
 * shown are not rebound.
 */
package com.ixrevio.doctorsapp.ui.inhouseDoctor.pendingSessions;

import com.ixrevio.doctorsapp.entities.pendingSessionsResponse.PendingSession;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Collection;
import java.util.List;

public final class PendingSessionsActivity$PaginationScrollListener$PaginationAppendCallback extends Lambda implements Function1 {
    public final PendingSessionsActivity activity;

    public PendingSessionsActivity$PaginationScrollListener$PaginationAppendCallback(PendingSessionsActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object data) {
        this.invoke((List<PendingSession>) data);
        return Unit.INSTANCE;
    }

    public final void invoke(List<PendingSession> data) {
        Intrinsics.checkNotNullParameter(data, "newList");
        PendingSessionsActivity host = this.activity;
        // The count is read before the append so it marks where the new rows begin; with 20 rows
        // and a page of 10, positions 20 to 29 are announced.
        int end = host.adapter.getItemCount();
        host.sessions.addAll((Collection)data);
        host.adapter.notifyItemRangeInserted(end, data.size());
    }
}
