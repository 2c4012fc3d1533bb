/*
 * Callback that dispatchAction hands to the owner's onCallAction. When invoked, it writes the
 * dispatched action code into the captured request as its status and redraws the saved position.
 * getItemViewType reads that status, so a pending row set to 3 is redrawn as a plain history row.
 */
package app.callhistory;

import com.ixrevio.doctorsapp.entities.callRequests.CallRequestResponseListData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CallStatusUpdater extends Lambda<Unit> implements Function0<Unit> {
    public final CallRequestResponseListData $request;
    public final int $status;
    public final CallHistoryAdapter this$0;
    public final int $position;

    public CallStatusUpdater(CallRequestResponseListData callRequestResponseListData, int i, CallHistoryAdapter callHistoryAdapter, int position) {
        super(0);
        this.$request = callRequestResponseListData;
        this.$status = i;
        this.this$0 = callHistoryAdapter;
        this.$position = position;
    }

    @Override
    public final Unit invoke() {
        this.$request.setStatus(this.$status);
        this.this$0.notifyItemChanged(this.$position);
        return Unit.INSTANCE;
    }
}
