/*
 * Handles each Result emitted for a sessions request. It ends the swipe refresh and clears the
 * activity's isLoading flag, then reloads when the stored search term no longer matches this
 * request, toasts an Error's message, or on a Success with status 200 stores the total and passes
 * the page's sessions to the success callback. The activity's binding must already be set.
 */
package com.ixrevio.doctorsapp.ui.inhouseDoctor.pendingSessions;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.ViewHolderViews;
import app.common.UtilsKt;
import app.network.Result;

import com.ixrevio.doctorsapp.entities.pendingSessionsResponse.PendingSession;
import com.ixrevio.doctorsapp.entities.pendingSessionsResponse.PendingSessionsResponse;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PendingSessionsActivity$ResponseHandler extends Lambda implements Function1 {
    public final PendingSessionsActivity context;
    /**
     * Receives only the sessions of a status-200 Success; errors and other statuses never reach
     * it.
     */
    public final Function1<List<PendingSession>, Unit> callback;
    /** The term this response was requested with. */
    public String searchTerm;

    public PendingSessionsActivity$ResponseHandler(PendingSessionsActivity activity, Function1<? super List<PendingSession>, Unit> onSuccess) {
        super(1);
        context = activity;
        this.callback = (Function1<List<PendingSession>, Unit>) (Function1) onSuccess;
    }

    @Override
    public Object invoke(Object value) {
        this.invoke((Result)value);
        return Unit.INSTANCE;
    }

    public final void invoke(Result response) {
        ViewHolderViews screen = context.binding;
        if (screen != null) {
            ((SwipeRefreshLayout)screen.content).setRefreshing(false);
            // isLoading is cleared before any branch so the reload below and later scroll events
            // are not blocked by this finished request.
            context.isLoading = false;
            // A term typed or cleared while this page loaded has had no request yet, so the list is
            // reloaded for it instead of taking this stale page.
            if (!searchTerm.equals(context.searchQueries.get(0))) {
                // Setting currentQuery to "1" makes reloadSessions's equality check fail, since
                // stored terms are either empty or at least three characters long, so the reload
                // always runs.
                context.currentQuery = "1";
                context.reloadSessions(false);
                return;
            }
            String message;
            if (response instanceof Result.Error) {
                message = ((Result.Error)response).message;
                UtilsKt.showActivityToast(context, message);
            } else if (response instanceof Result.Success) {
                PendingSessionsResponse body = (PendingSessionsResponse)((Result.Success)response).body;
                // A Success whose body carries any other status is handled like an error: its
                // message is toasted and the list is left as it is.
                if (body.getStatus() == 200) {
                    // This total is what the scroll listener compares the list size against to
                    // decide when to stop paging.
                    context.totalCount = body.getPendingSessionsPage().getTotal();
                    ArrayList<PendingSession> data = body.getPendingSessionsPage().getPendingSessions();
                    callback.invoke(data);
                } else {
                    message = body.getMessage();
                    UtilsKt.showActivityToast(context, message);
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
    }
}
