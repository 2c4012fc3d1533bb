/*
 * Runnable that dispatches on a kind code set at construction, with target holding the object that
 * kind acts on. Kind 0 resets and reloads a call-history search list. Kind 1 hides a
 * closed-consultation list, and kind 2 notifies an insert into an open-consultation list. Kind 3
 * is one timer tick that advances the elapsed time, reposts itself and emits the time as mm:ss.
 * Any other kind throws when run.
 */
package app.callhistory2;

import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import app.call.OpenConsultationFragment2;
import app.common.CallTimer;
import app.common.Event;
import app.consultation.list.ClosedConsultationFragment;
import app.consultation.list.ChatMineDocBinding;

import com.ixrevio.doctorsapp.entities.callRequests.CallRequestResponseListData;
import com.ixrevio.doctorsapp.ui.home.callHistory.search.SearchCallHistoryActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;


public final class TaskRunnable implements Runnable {
    /**
     * Selects the switch case in run and so decides what target is cast to; a mismatched kind and
     * target fails with ClassCastException.
     */
    public final int kind;
    public final Object target;

    public TaskRunnable(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                SearchCallHistoryActivity activity = (SearchCallHistoryActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The list is cleared and its size reported before loadCallHistory, so page 1
                // fills an empty adapter.
                activity.page = 1;
                ArrayList<CallRequestResponseListData> list = activity.callRequests;
                int size = list.size();
                list.clear();
                activity.getAdapter().notifyItemRangeRemoved(0, size);
                activity.loadCallHistory();
                return;
            }
            case 1: {
                ClosedConsultationFragment fragment = (ClosedConsultationFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ChatMineDocBinding screen = fragment.binding;
                // An unset binding throws the uninitialized-property exception instead of hiding
                // the list.
                if (screen == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
                ((RecyclerView) screen.recyclerView).setVisibility(8);
                return;
            }
            case 2: {
                OpenConsultationFragment2 fragment = (OpenConsultationFragment2) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The insert is reported at an index equal to the list's current size.
                int size = fragment.consultations.size();
                fragment.adapter.notifyItemInserted(size);
                return;
            }
            case 3: {
                CallTimer timer = (CallTimer) this.target;
                Intrinsics.checkNotNullParameter(timer, "this$0");
                long elapsed = timer.elapsed;
                long interval = timer.interval;
                // Each tick adds one interval; with a 1000 ms interval, elapsed goes from 64000 to
                // 65000.
                timer.elapsed = elapsed + interval;
                Handler handler = timer.handler;
                TaskRunnable runnable = timer.runnable;
                // The timer's own runnable must have been set before the first tick, or this
                // throws.
                if (runnable == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("runnable");
                    throw null;
                }
                // Reposting before formatting keeps the tick schedule going on every run.
                handler.postDelayed(runnable, interval);
                // elapsed time as mm:ss
                long total = timer.elapsed;
                // Seconds and minutes are both taken mod 60, so hours drop out; 65000 ms gives
                // 01:05 and 3600000 ms gives 00:00.
                long seconds = total / 1000 % 60;
                long minutes = total / 60000 % 60;
                String text = new StringBuilder()
                        .append(minutes < 10 ? (Object) ("0" + minutes) : (Object) Long.valueOf(minutes))
                        .append(':')
                        .append(seconds < 10 ? (Object) ("0" + seconds) : (Object) Long.valueOf(seconds))
                        .toString();
                // The text is wrapped in an Event before being passed to onTick.
                Event<String> event = new Event<>(text);
                timer.onTick.invoke(event);
                return;
            }
            default: {
                // Any kind other than 0 to 3 throws UnsupportedOperationException.
                throw new UnsupportedOperationException();
            }
        }
    }
}
