/*
 * Starts a fresh search from the text field. It resets paging to page 1, empties the current
 * suggestions and asks the activity to load page 1 for the typed query into the given layout and
 * list.
 */
package app.labs.investigation;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.ixrevio.doctorsapp.ui.consultationDetail.lab.addNewInvestigation.AddNewInvestigationItemActivity;
import com.ixrevio.doctorsapp.ui.consultationDetail.lab.addNewInvestigation.model.GetInvestigationDataModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SearchTextHandler extends Lambda implements Function1 {
    public final AddNewInvestigationItemActivity activity;
    public final TextInputEditText searchInput;
    public final LinearLayout layout;
    public final RecyclerView recyclerView;

    public SearchTextHandler(
            LinearLayout layout,
            RecyclerView recyclerView,
            TextInputEditText textInputEditText,
            AddNewInvestigationItemActivity addNewInvestigationItemActivity) {
        super(1);
        this.activity = addNewInvestigationItemActivity;
        this.searchInput = textInputEditText;
        this.layout = layout;
        this.recyclerView = recyclerView;
    }

    @Override
    public final Object invoke(Object obj) {
        // The string passed in is not used; the query is read back from searchInput instead.
        String it = (String) obj;
        this.activity.initialPage = 1;
        SuggestionAdapter suggestionAdapter = this.activity.adapter;
        if (suggestionAdapter != null) {
            ArrayList<GetInvestigationDataModel> arrayList = suggestionAdapter.items;
            // The size is taken before clear so that notifyItemRangeRemoved covers every old row;
            // after clear it would be 0. If the activity has no adapter yet, nothing is cleared
            // and only the load runs.
            int size = arrayList.size();
            arrayList.clear();
            suggestionAdapter.notifyItemRangeRemoved(0, size);
        }
        this.activity.loadInvestigations(String.valueOf(this.searchInput.getText()), 1, this.layout, this.recyclerView);
        return Unit.INSTANCE;
    }
}
