package labdraftsother;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.seldaRio.listing.SeldaRio;

import app.inhouse.labfilter.LabOrderFilter;
import app.seldario.feedback.NormeLioFragment;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Consultation labs tab of the lab drafts screen. The list itself is
 * app.seldario.feedback.NormeLioFragment, shown inside this tab; search and filter tags are
 * handed over as in normelio.NormeLioFragment.
 */
public final class OtherNormeLioFragment extends Fragment {
    public static final int defaultIndex = 0;
    public Function1<? super SeldaRio, Unit> onDraftClick;
    public String searchText = "";
    public String appliedSearch = "";
    public final ArrayList<LabOrderFilter> filters = new ArrayList<>();
    public final ArrayList<LabOrderFilter> appliedFilters = new ArrayList<>();
    public int needsRefresh;
    public final NormeLioFragment list = new NormeLioFragment();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lab_draft_tab, container, false);
        this.list.onSeldaRioSelected = this.onDraftClick;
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
        NormeLioFragment list = this.list;
        list.pendingSearch = this.appliedSearch;
        list.pendingFilters.clear();
        list.pendingFilters.addAll(this.appliedFilters);
        if (list.isResumed()) {
            list.search = list.pendingSearch;
            list.appliedFilters.clear();
            list.appliedFilters.addAll(list.pendingFilters);
            list.resetList();
        }
    }
}
