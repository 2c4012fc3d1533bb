/*
 * Applies one investigation search result to AddNewInvestigationItemActivity. An Error shows its
 * message. A Success with status 200 records lastPage, appends the page's items to the shared
 * adapter, switches between the empty-state layout and the list, and updates the activity's paging
 * flags. A Success with another status shows the server message or a generic error.
 */
package com.ixrevio.doctorsapp.ui.consultationDetail.lab.addNewInvestigation;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.common.UtilsKt;
import app.labs.investigation.SuggestionAdapter;
import app.network.Result;

import kotlin.Unit;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.consultationDetail.lab.addNewInvestigation.model.GetInvestigationDataModel;
import com.ixrevio.doctorsapp.ui.consultationDetail.lab.addNewInvestigation.model.GetInvestigationDataResponse;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InvestigationResultHandler extends Lambda implements Function1 {
    public final AddNewInvestigationItemActivity activity;
    public final int page;
    public final LinearLayout layout;
    public final RecyclerView recyclerView;

    public InvestigationResultHandler(final AddNewInvestigationItemActivity activity, final LinearLayout layout, final RecyclerView recyclerView, final int page) {
        super(1);
        this.activity = activity;
        this.layout = layout;
        this.recyclerView = recyclerView;
        this.page = page;
    }

    @Override
    public final Object invoke(final Object o) {
        // A Result that is neither Error nor Success changes nothing and just returns Unit.
        final Result investigationResult = (Result) o;
        final boolean isError = investigationResult instanceof Result.Error;
        final AddNewInvestigationItemActivity activity = this.activity;
        if (isError) {
            UtilsKt.showActivityToast(activity, ((Result.Error) investigationResult).message);
        } else if (investigationResult instanceof Result.Success) {
            final GetInvestigationDataResponse investigationResponse = (GetInvestigationDataResponse) (((Result.Success) investigationResult).body);
            if (investigationResponse.getStatus() == 200) {
                Number number;

                final GetInvestigationDataResponse.Data investigationData = investigationResponse.getData();
                // lastPage keeps its previous value when the data or its last page is missing.
                if (investigationData != null && (number = investigationData.getLastPage()) != null) {
                    activity.lastPage = number.intValue();
                }

                ArrayList<GetInvestigationDataModel> list;
                final GetInvestigationDataResponse.Data data1 = investigationResponse.getData();
                // A missing page is treated as an empty list, which counts as reaching the last
                // page below.
                if (data1 == null || (list = data1.getData()) == null) {
                    list = new ArrayList<>();
                }

                final SuggestionAdapter adapter = activity.adapter;
                if (adapter != null) {
                    final ArrayList<GetInvestigationDataModel> items = adapter.items;
                    // The count before appending gives the insert position: with 20 rows and 10
                    // new, positions 20 to 29 are reported as inserted. An empty page reports a
                    // range of zero.
                    final int size = items.size();
                    items.addAll(list);
                    adapter.notifyItemRangeInserted(size, items.size() - size);

                }

                boolean hasPageItems = false;
                if (activity.adapter != null) {
                    final SuggestionAdapter currentAdapter = activity.adapter;
                    if (currentAdapter != null) {
                        // Emptiness is judged on all rows in the adapter, not on this page, so an
                        // empty page 3 after full pages 1 and 2 still shows the list.
                        hasPageItems = currentAdapter.items.isEmpty() ^ true;
                    }
                }
                if (hasPageItems) {
                    final LinearLayout linearLayout = this.layout;
                    final RecyclerView listView = this.recyclerView;
                    // Visibility changes only when both views were given; the first load passes
                    // nulls and only fills the adapter.
                    if (linearLayout != null && listView != null) {
                        linearLayout.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                    }
                } else {
                    final LinearLayout linearLayout = this.layout;
                    final RecyclerView listView = this.recyclerView;
                    if (linearLayout != null && listView != null) {
                        linearLayout.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }
                }

                // With lastPage 3, page 2 with rows leaves paging open, while page 3 or an empty
                // page closes it. If lastPage was never set it is 0, so any page counts as the
                // last.
                activity.isLastPageReached = list.isEmpty() || this.page >= activity.lastPage;
                activity.isLoading = false;
                return Unit.INSTANCE;
            } else {
                String message;
                // A null or empty server message falls back to the generic_error string.
                if (investigationResponse.getMessage() != null && investigationResponse.getMessage().length() != 0) {
                    message = investigationResponse.getMessage();
                    Intrinsics.checkNotNull((Object)message);
                } else {
                    message = activity.getString(R.string.generic_error);
                    Intrinsics.checkNotNullExpressionValue((Object)message, "getString(...)");
                }
                UtilsKt.showActivityToast(activity, message);

            }
        }

        return Unit.INSTANCE;
    }
}
