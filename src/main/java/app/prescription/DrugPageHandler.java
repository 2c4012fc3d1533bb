/*
 * Handles one page of drug search results delivered as a Result, and can be called directly as a
 * Kotlin function or attached as a LiveData observer, because onChanged only forwards to invoke. A
 * success with status 200 updates the activity's total count and appends the page to the
 * activity's drug list. It then refreshes the suggestion adapter, swaps the empty layout and the
 * list, and sets the paging flags. Other statuses and errors end in a toast. The handler reads and
 * writes shared activity fields (isLoading, totalCount, drugs, allDrugs, isLastPage, isPaginating)
 * and changes view visibility, so it has to run on the main thread.
 */
package app.prescription;

import androidx.lifecycle.Observer;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.consultationDetail.prescription.addNewPrescriptions.AddNewMedicineActivity;
import com.ixrevio.doctorsapp.ui.consultationDetail.prescription.addNewPrescriptions.model.GetDrugDataModel;
import com.ixrevio.doctorsapp.ui.consultationDetail.prescription.addNewPrescriptions.model.GetDrugDataResponseModel;

import app.common.UtilsKt;

import app.network.Result;

import app.viewmodel.ScreenRequest;

import drug.suggestion.DrugSuggestionAdapter;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DrugPageHandler extends Lambda implements Function1, Observer {
    public final AddNewMedicineActivity activity;
    public final LinearLayout layout;
    /**
     * When true, a successful page is also added to allDrugs and a follow-up LiveData request is
     * observed.
     */
    public final boolean reloadOnSuccess;
    public final RecyclerView view;
    /**
     * Index of the page this handler was created for; it is compared with totalCount to decide
     * whether more pages follow.
     */
    public final int page;

    @Override
    public final Object invoke(Object p0) {
        Result result = (Result) p0;
        AddNewMedicineActivity activity = this.activity;
        // Cleared before the result type is checked, so every result ends the loading state,
        // including one that is neither Error nor Success; such other results do nothing else.
        activity.isLoading = false;
        String message;
        if (result instanceof Result.Error) {
            message = ((Result.Error) result).message;
            UtilsKt.showToast(activity, message);
        } else if (result instanceof Result.Success) {
            GetDrugDataResponseModel response = (GetDrugDataResponseModel) ((Result.Success) result).data;
            // Only status 200 counts as success; any other status takes the failure branch below
            // even though the call itself returned.
            if (response.getStatus() == 200) {
                GetDrugDataResponseModel.Data data = response.getData();
                Integer total;
                if (data != null) {
                    total = data.getTotal();
                } else {
                    total = null;
                }
                // A missing data block or total leaves the previous totalCount in place.
                if (total != null) {
                    activity.totalCount = total;
                }
                GetDrugDataResponseModel.Data pageData = response.getData();
                ArrayList<GetDrugDataModel> drugs;
                // A null page or a null list is treated as an empty page, so the code below never
                // sees null.
                if (pageData == null || (drugs = pageData.getData()) == null) {
                    drugs = new ArrayList<>();
                }
                ArrayList<GetDrugDataModel> drugList = activity.drugs;
                drugList.addAll(drugs);
                DrugSuggestionAdapter adapter = activity.adapter;
                boolean isLastPage = true;
                if (adapter != null) {
                    adapter.dataLoaded = true;
                    // The adapter gets the activity's own list object, so it shows every page
                    // collected so far and not only this one.
                    adapter.drugs = drugList;
                    adapter.notifyDataSetChanged();
                }
                // Shows the empty layout when no drugs were loaded, the list otherwise.
                if (drugList.isEmpty()) {
                    // Visibility changes only when both views were passed in. The check is on the
                    // collected list, so an empty later page keeps the list visible.
                    if (layout != null && view != null) {
                        layout.setVisibility(View.VISIBLE);
                        view.setVisibility(View.GONE);
                    }
                } else if (layout != null && view != null) {
                    layout.setVisibility(View.GONE);
                    view.setVisibility(View.VISIBLE);
                }
                if (reloadOnSuccess) {
                    // The page is added to allDrugs only here, and then a LiveData built from a
                    // ScreenRequest is observed with a DrugCacheCallback bound to the activity.
                    activity.allDrugs.addAll(drugs);
                    activity.getViewModel();
                    LiveData liveData = UtilsKt.liveDataOf(new ScreenRequest(null));
                    DrugCacheCallback callback = new DrugCacheCallback(activity);
                    liveData.observe(activity, new AddNewMedicineActivity.FunctionObserver(callback));
                }
                // An empty page always marks the last page. Otherwise, with totalCount 5, page 3
                // gives lastPage 4 and more pages follow, while page 4 sets isLastPage to true.
                if (drugs.size() != 0) {
                    int lastPage = activity.totalCount - 1;
                    if (page < lastPage) {
                        isLastPage = false;
                    }
                }
                activity.isLastPage = isLastPage;
                activity.isPaginating = false;
            } else {
                AddNewMedicineActivity.onRequestFailed(activity);
                message = response.getMessage();
                if (message == null) {
                    // A null message becomes empty, so the next check falls back to the generic
                    // error string.
                    message = "";
                }
                if (TextUtils.isEmpty(message)) {
                    message = activity.getString(R.string.generic_error);
                }
                UtilsKt.showToast(activity, message);
            }
        }
        return Unit.INSTANCE;
    }

    public DrugPageHandler(AddNewMedicineActivity activity, LinearLayout layout, RecyclerView view, boolean reloadOnSuccess, int page) {
        super(1);
        this.activity = activity;
        this.layout = layout;
        this.view = view;
        this.reloadOnSuccess = reloadOnSuccess;
        this.page = page;
    }

    @Override
    public final void onChanged(Object value) {
        invoke(value);
    }
}
