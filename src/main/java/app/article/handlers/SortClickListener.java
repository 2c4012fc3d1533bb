/*
 * Opens the comment sort bottom sheet when its view is clicked, passing the activity's current
 * sort under "selected_sort" so the sheet knows the active choice. The selection goes to a
 * SortSelectionCallback built with this listener's refreshOnSort flag.
 */
package app.article.handlers;

import android.os.Bundle;
import android.view.View;

import app.ui.sort.CommentSortBottomSheet;
import com.ixrevio.doctorsapp.ui.article.DetailScreenActivity;

public final class SortClickListener implements View.OnClickListener {
    public final DetailScreenActivity activity;
    public final boolean refreshOnSort;

    @Override
    public final void onClick(View view) {
        DetailScreenActivity activity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        String selectedSort = activity.commentSort;
        com.ixrevio.doctorsapp.ui.article.SortSelectionCallback callback = new com.ixrevio.doctorsapp.ui.article.SortSelectionCallback(activity, refreshOnSort);
        CommentSortBottomSheet sortSheet = new CommentSortBottomSheet();
        Bundle bundle = new Bundle();
        bundle.putString("selected_sort", selectedSort);
        sortSheet.setArguments(bundle);
        // The callback is set directly on the sheet before it is shown under the fragment tag
        // "sort".
        sortSheet.onSortSelected = callback;
        sortSheet.show(activity.getSupportFragmentManager(), "sort");
    }

    public SortClickListener(DetailScreenActivity activity, boolean refreshOnSort) {
        this.activity = activity;
        this.refreshOnSort = refreshOnSort;
    }
}
