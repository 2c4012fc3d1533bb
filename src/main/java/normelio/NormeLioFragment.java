package normelio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.seldaRio.listing.SeldaRio;

import app.inhouse.labfilter.LabOrderFilter;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Lab drafts tab of the lab drafts screen. The list itself is wg.NormeLioFragment, shown inside
 * this tab; the screen hands its search and filter tags here. searchText and filters are the
 * wanted query, appliedSearch and appliedFilters the one sent to the list; a tab that was not
 * resumed is flagged through needsRefresh and catches up when it resumes.
 */
public final class NormeLioFragment extends Fragment {
    public static final int defaultIndex = 0;
    public Function1<? super SeldaRio, Unit> onDraftClick;
    public String searchText = "";
    public String appliedSearch = "";
    public final ArrayList<LabOrderFilter> filters = new ArrayList<>();
    public final ArrayList<LabOrderFilter> appliedFilters = new ArrayList<>();
    public int needsRefresh;
    public final wg.NormeLioFragment list = new wg.NormeLioFragment();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lab_draft_tab, container, false);
        this.list.onSeldaRioClick = this.onDraftClick;
        if (getChildFragmentManager().findFragmentById(R.id.lab_draft_list) == null) {
            getChildFragmentManager().beginTransaction().replace(R.id.lab_draft_list, this.list).commit();
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.needsRefresh == 1) {
            this.needsRefresh = 0;
            this.appliedSearch = this.searchText;
            this.appliedFilters.clear();
            this.appliedFilters.addAll(this.filters);
            refresh();
        }
    }

    /**
     * Sends the applied query to the list; a resumed list reloads from page 1 at once, any other
     * reloads when it resumes.
     */
    public final void refresh() {
        wg.NormeLioFragment list = this.list;
        list.lastSearch = this.appliedSearch;
        list.lastFilters.clear();
        list.lastFilters.addAll(this.appliedFilters);
        if (list.isResumed()) {
            list.searchQuery = list.lastSearch;
            list.selectedFilters.clear();
            list.selectedFilters.addAll(list.lastFilters);
            list.resetAndReload();
        }
    }
}
