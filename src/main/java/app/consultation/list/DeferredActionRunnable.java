/*
 * Runs one of several small UI actions when the Runnable is executed, choosing the action by the
 * kind given at construction. It casts the stored target to the screen type that action needs.
 * Kind 0 hides a ClosedConsultationFragment's empty state and kind 1 hides its RecyclerView. Kind
 * 2 reports an insertion at the end of a call-list fragment's adapter, and kind 3 scrolls a chat
 * screen to its last message. Each kind must be paired with a target of the matching type, or the
 * cast throws ClassCastException.
 */
package app.consultation.list;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SearchListBinding;
import app.consultation.list.ChatMineDocBinding;
import app.binding.EmptyStateBinding;

import com.ixrevio.doctorsapp.ui.platformChat.chat.NormalChatActivity;

import kotlin.jvm.internal.Intrinsics;

// ti.d1_2 and vi.l_2: library classes of an R8-merged lambda (default branch below); not in the project.



public final class DeferredActionRunnable implements Runnable {

    /**
     * Chooses the branch in run(); fixed when the runnable is built.
     */
    public final int kind;
    /**
     * Typed as Object because each kind expects a different screen class.
     */
    public final Object target;

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        // kind selects which deferred action runs on the target object
        switch (kind) {
            case 0:
                ClosedConsultationFragment closedFragment = (ClosedConsultationFragment) target;
                int i = ClosedConsultationFragment.INITIAL_PAGE;
                Intrinsics.checkNotNullParameter(closedFragment, "");
                ChatMineDocBinding chatMineDocBinding = closedFragment.binding;
                // With a null binding, throwUninitializedPropertyAccessException throws at once,
                // so no view is touched and the break is not reached.
                if (chatMineDocBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
                // The root's visibility is set to 8, which is View.GONE, so the empty state also
                // gives up its layout space.
                EmptyStateBinding emptyStateBinding = (EmptyStateBinding) chatMineDocBinding.emptyState;
                ((LinearLayout) emptyStateBinding.root).setVisibility(8);
                break;
            case 1:
                ClosedConsultationFragment openFragment = (ClosedConsultationFragment) target;
                int i2 = OpenConsultationFragment.INITIAL_OFFSET;
                Intrinsics.checkNotNullParameter(openFragment, "");
                ChatMineDocBinding chatMineDocBinding2 = openFragment.binding;
                if (chatMineDocBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
                RecyclerView recyclerView = (RecyclerView) chatMineDocBinding2.recyclerView;
                // 8 is View.GONE, removing the list from layout rather than just hiding it.
                recyclerView.setVisibility(8);
                break;
            case 2:
                app.call.OpenConsultationFragment callListFragment = (app.call.OpenConsultationFragment) target;
                Intrinsics.checkNotNullParameter(callListFragment, "");
                // The position is the consultation count at run time; with 5 consultations it
                // notifies position 5.
                int size = callListFragment.consultations.size();
                callListFragment.adapter.notifyItemInserted(size);
                break;
            case 3:
                NormalChatActivity normalChatActivity = (NormalChatActivity) target;
                int i3 = NormalChatActivity.START_INDEX;
                Intrinsics.checkNotNullParameter(normalChatActivity, "");
                SearchListBinding searchListBinding = normalChatActivity.binding;
                if (searchListBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
                RecyclerView recyclerView2 = searchListBinding.recyclerView;
                // size - 1 is the last index; with 10 messages it scrolls to 9, and with no
                // messages it passes -1.
                int size2 = normalChatActivity.messages.size() - 1;
                recyclerView2.scrollToPosition(size2);
                break;
            default:
                // Other kinds belonged to library code merged into this class; none is used here.
                break;
        }
    }

    public DeferredActionRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
