/*
 * Handles the result of one page request for MyLabsActivity. It clears the loading flag and hides
 * both spinners. On an error or a non-200 status it shows a toast and steps the page back. On
 * success it appends the page's labs, notifies the adapter of the inserted range, stores the total
 * page count and toggles the empty state.
 */
package com.ixrevio.doctorsapp.ui.myLabs;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.common.UtilsKt;
import app.labs.mylabs.MyLabsAdapter;
import app.network.Result;

import kotlin.Unit;

import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.myLabsResponse.MyLabsResponse;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.binding.EmptyStateBinding;

import java.util.Collection;

public final class LabsLoadedCallback extends Lambda implements Function1 {
    public final MyLabsActivity activity;

    public LabsLoadedCallback(MyLabsActivity myLabsActivity) {
        super(1);
        this.activity = myLabsActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Result result = (Result) obj;
        MyLabsActivity myLabsActivity = this.activity;
        // Cleared first, whatever the outcome, so the scroll listener may request pages again.
        myLabsActivity.isLoading = false;
        ((SwipeRefreshLayout) myLabsActivity.screen.seventh).setRefreshing(false);
        ((ProgressBar) this.activity.screen.fifth).setVisibility(8);
        if (result instanceof Result.Error) {
            UtilsKt.showActivityToast(this.activity, ((Result.Error) result).message);
            // The failed page is asked again on the next scroll.
            this.activity.page--;
        } else if (result instanceof Result.Success) {
            MyLabsResponse myLabsResponse = (MyLabsResponse) ((Result.Success) result).body;
            if (myLabsResponse.getStatus() == 200) {
                this.activity.totalPages = myLabsResponse.getMyLabsPageData().getTotalPage();
                // The size taken before addAll is the first new position: with 20 labs held and 10
                // arriving, rows 20 to 29 are reported as inserted.
                int size = this.activity.labs.size();
                this.activity.labs.addAll((Collection) myLabsResponse.getMyLabsPageData().getMyLabs());
                ((MyLabsAdapter) this.activity.adapter.getValue()).notifyItemRangeInserted(size, myLabsResponse.getMyLabsPageData().getMyLabs().size());
                // Checked after appending, so the empty state appears only while no lab has been
                // loaded at all; 8 is GONE and 0 is VISIBLE.
                if (this.activity.labs.isEmpty()) {
                    ((MaterialTextView) ((EmptyStateBinding) this.activity.screen.tag).message).setText(R.string.no_data);
                    ((LinearLayout) ((EmptyStateBinding) this.activity.screen.tag).root).setVisibility(0);
                } else {
                    ((LinearLayout) ((EmptyStateBinding) this.activity.screen.tag).root).setVisibility(8);
                }
            } else {
                UtilsKt.showActivityToast(this.activity, myLabsResponse.getMessage());
                // A non-200 status is handled like an error, so the same page is requested again.
                this.activity.page--;
            }
        }
        return Unit.INSTANCE;
    }
}
