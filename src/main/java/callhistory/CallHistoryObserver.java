/*
 * Handles one page of call-history results for CallHistoryFragment, reading and writing that
 * fragment's loading flag, total count, item list and binding directly. Every result hides the
 * loading indicators. A successful page is appended to the accumulated items and the empty-state
 * view is toggled, while a failure shows its message as a toast.
 */
package callhistory;

import android.widget.LinearLayout;

import app.common.UtilsKt;
import app.discussion.CommentActionRunnable;
import app.network.Result;

import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.callRequests.CallRequestResponse;
import com.ixrevio.doctorsapp.entities.callRequests.CallRequestResponseListData;

import kotlin.Unit;

import java.util.ArrayList;

import kotlin.jvm.internal.Lambda;

public final class CallHistoryObserver extends Lambda<Unit> implements kotlin.jvm.functions.Function1<Result, Unit> {
            public final CallHistoryFragment this$0;

            public CallHistoryObserver(CallHistoryFragment callHistoryFragment) {
                super(1);
                this.this$0 = callHistoryFragment;
            }

            @Override
            public Unit invoke(Result res) {
                // The indicators are cleared before the result type is checked, so they stop for a
                // success, an error or any other Result alike.
                this.this$0.loading = false;
                this.this$0.binding.progressBar.setVisibility(8);
                this.this$0.binding.swipeRefreshLayout.setRefreshing(false);
                if (res instanceof Result.Success) {
                    CallRequestResponse response = (CallRequestResponse) ((Result.Success) res).body;
                    // A body whose status is not 200 changes nothing beyond the indicators above.
                    if (response.getStatus() == 200) {
                        this.this$0.totalCount = response.getResponseData().getTotal();
                        ArrayList<CallRequestResponseListData> arrayList = this.this$0.items;
                        // Pages accumulate: each success appends to the existing list instead of
                        // replacing it, so the empty state appears only while no page so far has
                        // brought any item.
                        arrayList.addAll(response.getResponseData().getCallRequestList());
                        if (arrayList.size() == 0) {
                            ((LinearLayout) this.this$0.binding.emptyState.root).setVisibility(0);
                            ((MaterialTextView) this.this$0.binding.emptyState.message).setText(this.this$0.getString(R.string.no_data_call_history));
                        } else {
                            ((LinearLayout) this.this$0.binding.emptyState.root).setVisibility(8);
                        }
                        // The same list instance is submitted each time, together with a runnable
                        // bound to the fragment.
                        this.this$0.getAdapter().submitList(arrayList, new CommentActionRunnable(this.this$0, 2));
                    }
                } else if (res instanceof Result.Error) {
                    UtilsKt.showFragmentToast(this.this$0, ((Result.Error) res).message);
                }
                return Unit.INSTANCE;
            }
        }
