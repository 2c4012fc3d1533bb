/*
 * Handles each result of a laboratories page request for LaboratorySearchSheet by writing into the
 * sheet's shared state. It clears the sheet's loading flag, appends a successful page to the
 * sheet's list, tells the adapter about the new rows, and switches between the list and the
 * no-data view. Failures, and responses whose status is not 200, are shown as toasts instead.
 * loadLaboratories makes one instance per request, and results reach it through
 * LiveDataObserverAdapter.
 */
package app.laboratory.search;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.laboratories.GetLaboratoriesResponse;
import com.ixrevio.doctorsapp.entities.laboratories.Laboratory;

import app.binding.ChatAudioOthersBinding;
import app.network.Result;
import app.common.UtilsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LaboratoriesPageHandler extends Lambda implements Function1 {

    public final LaboratorySearchSheet sheet;

    public LaboratoriesPageHandler(LaboratorySearchSheet sheet) {
        super(1);
        this.sheet = sheet;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The value is cast without a check. A Result that is neither Error nor Success falls
        // through both branches and only clears the loading flag.
        Result result = (Result) obj;
        LaboratorySearchSheet laboratorySearchSheet = this.sheet;
        // Cleared first, whatever the outcome, so the scroll listener can request another page
        // even after an error.
        laboratorySearchSheet.isLoading = false;
        if (result instanceof Result.Error) {
            Context context = laboratorySearchSheet.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            UtilsKt.showToast(context, ((Result.Error) result).message);
        } else if (result instanceof Result.Success) {
            GetLaboratoriesResponse getLaboratoriesResponse = (GetLaboratoriesResponse) ((Result.Success) result).data;
            // Only status 200 counts as a page. Any other status inside a Success goes to the
            // message toasts below.
            if (getLaboratoriesResponse.getStatus() == 200) {
                // Stored so the scroll listener stops asking for more once page reaches this
                // value.
                laboratorySearchSheet.lastPage = getLaboratoriesResponse.getLaboratoriesPage().getLastPage();
                List<Laboratory> data = getLaboratoriesResponse.getLaboratoriesPage().getData();
                ArrayList<Laboratory> arrayList = laboratorySearchSheet.laboratories;
                // The old size is where the inserted range starts. With 20 rows held and a page of
                // 10, rows 20 to 29 are reported as inserted.
                int size = arrayList.size();
                arrayList.addAll((Collection) data);
                laboratorySearchSheet.adapter.notifyItemRangeInserted(size, data.size());
                // Tested on the whole list, not the new page, so an empty later page keeps the
                // existing rows visible. Visibility 8 is GONE and 0 is VISIBLE.
                if (!arrayList.isEmpty()) {
                    ChatAudioOthersBinding noDataBinding = laboratorySearchSheet.screen;
                    // screen is assigned only in the sheet's onCreate, so reaching this before
                    // then raises Kotlin's uninitialized-property exception.
                    if (noDataBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("screen");
                        throw null;
                    }
                    ((LinearLayout) noDataBinding.llNoData1).setVisibility(8);
                    ChatAudioOthersBinding listBinding = laboratorySearchSheet.screen;
                    if (listBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("screen");
                        throw null;
                    }
                    ((RecyclerView) listBinding.rvInvestigation).setVisibility(0);
                } else {
                    ChatAudioOthersBinding noDataBinding = laboratorySearchSheet.screen;
                    if (noDataBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("screen");
                        throw null;
                    }
                    ((LinearLayout) noDataBinding.llNoData1).setVisibility(0);
                    ChatAudioOthersBinding listBinding = laboratorySearchSheet.screen;
                    if (listBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("screen");
                        throw null;
                    }
                    ((RecyclerView) listBinding.rvInvestigation).setVisibility(8);
                }
            } else if (getLaboratoriesResponse.getMessage().length() == 0) {
                Context errorContext = laboratorySearchSheet.getContext();
                Intrinsics.checkNotNullExpressionValue(errorContext, "getContext(...)");
                String string = laboratorySearchSheet.getContext().getString(R.string.generic_error);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                UtilsKt.showToast(errorContext, string);
            } else {
                Context messageContext = laboratorySearchSheet.getContext();
                Intrinsics.checkNotNullExpressionValue(messageContext, "getContext(...)");
                UtilsKt.showToast(messageContext, getLaboratoriesResponse.getMessage());
            }
        }
        return Unit.INSTANCE;
    }
}
