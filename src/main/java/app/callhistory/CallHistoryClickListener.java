/*
 * Click listener that calls CallHistoryAdapter.dispatchAction with action 3 for the position
 * captured at construction. Both switch branches dispatch action 3, whether the code is 0 from the
 * accept button or 1 from status 1 and 4 rows.
 */
package app.callhistory;

import android.view.View;

public final class CallHistoryClickListener implements View.OnClickListener {
    public final int $viewType;
    public final CallHistoryAdapter this$0;
    public final int $position;

    public CallHistoryClickListener(CallHistoryAdapter callHistoryAdapter, int i, int i2) {
        this.$viewType = i2;
        this.this$0 = callHistoryAdapter;
        this.$position = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$viewType) {
            case 0:
                CallHistoryAdapter.dispatchAction(this.this$0, this.$position, 3);
                return;
            default:
                CallHistoryAdapter.dispatchAction(this.this$0, this.$position, 3);
                return;
        }
    }
}
