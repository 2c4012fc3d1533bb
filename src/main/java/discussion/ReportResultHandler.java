/*
 * Handles the result of reporting a post. The progress indicator is dismissed first for every
 * result. An error then shows its message as a toast. A success with status 200 closes the report
 * dialog, shows an under-review confirmation, marks the post as reported and redraws its row.
 */
package discussion;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.BaseResponse;
import com.ixrevio.doctorsapp.entities.discussion.DiscussionPostItem;
import com.ixrevio.doctorsapp.ui.discussion.GroupDiscussionActivity;

import app.common.UtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.network.Result;

public final class ReportResultHandler extends Lambda implements Function1 {
    public final GroupDiscussionActivity $activity;
    public final Dialog $dialog;
    public final DiscussionPostItem $item;
    public final int $position;

    public ReportResultHandler(GroupDiscussionActivity groupDiscussionActivity, Dialog dialog, DiscussionPostItem discussionPostItem, int i4) {
        super(1);
        this.$activity = groupDiscussionActivity;
        this.$dialog = dialog;
        this.$item = discussionPostItem;
        this.$position = i4;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Result result = (Result) obj;
        GroupDiscussionActivity groupDiscussionActivity = this.$activity;
        // Dismissed before branching, so the progress indicator goes away even on an error or an
        // unrecognised result.
        UtilsKt.dismissActivityProgress(groupDiscussionActivity);
        if (result instanceof Result.Error) {
            UtilsKt.showActivityToast(groupDiscussionActivity, ((Result.Error) result).message);
        } else if (!(result instanceof Result.Success)) {
            return Unit.INSTANCE;
        } else if (((BaseResponse) ((Result.Success) result).body).getStatus() == 200) {
            this.$dialog.dismiss();
            UtilsKt.showConfirmDialog(groupDiscussionActivity, null, groupDiscussionActivity.getString(R.string.report_action_under_review), false, null, null, false, null, null, false, null, null, 4093);
            // Setting the flag to 1 before notifyItemChanged means the rebind reads the reported
            // state from the updated item.
            this.$item.setReported(1);
            RecyclerView.Adapter adapter = groupDiscussionActivity.postAdapter;
            if (adapter != null) {
                adapter.notifyItemChanged(this.$position);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
