/*
 * Searches patients on the server page by page and shows them in a list. Typing stores the search
 * in searchQueries, and restartSearch clears the list and calls loadPatients for page 1 unless
 * that search is already showing rows. Scrolling to the last row raises page and calls
 * loadPatients again while fewer patients are held than totalCount. Typing and scrolling start no
 * request while isLoading is set; a search typed during a load is picked up when its reply or
 * failure arrives. Row events open a patient info dialog or a call dialog, and startVideoCall
 * launches the call screen.
 */
package com.ixrevio.doctorsapp.ui.inhouseDoctor.patientSearch;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrevio.doctorsapp.App;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.call.IxrevioCallActivity;
import com.ixrevio.doctorsapp.entities.searchPatient.SearchPatientItem;
import com.ixrevio.doctorsapp.entities.searchPatient.SearchPatientResponse;

import java.util.ArrayList;
import java.util.List;

import app.common.UtilsKt;
import app.callpatient.CallPatientDialog;
import app.imagezoom.BaseActivity;
import app.network.Result;
import app.patientsearch.CallRequestHandler;
import app.patientsearch.PatientSearchOverlayUpdater;
import app.patientsearch.PatientSearchPanelUpdater;
import app.patientsearch.PatientSearchUpdater;
import app.patientsearch.SearchPatientsRequest;
import app.timeline.DispatchingListener;
import app.ui.listeners.ViewClickListener;
import databinding.ActivityPatientSearchBinding;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import patientinfo.PatientInfoDialog;

/**
 * In-house patient search: the list is searched and paged from the server; a row opens the patient's
 * details and its call icon calls the patient.
 */
public final class PatientSearchActivity extends BaseActivity {
    public static final int INITIAL_OFFSET = 0;
    /**
     * screen and binding are both assigned the same inflated binding in onCreate.
     */
    public ActivityPatientSearchBinding screen;
    public ActivityPatientSearchBinding binding;
    /**
     * The search last requested; "1" differs from every stored search, so it forces the next restart.
     */
    public String query = "";
    /**
     * One element, the active search; shorter than three characters it is stored as "".
     */
    public List<String> searchQueries = CollectionsKt.listOf("");
    /**
     * Set when a page is requested and cleared when its reply arrives. While it is set, typing
     * only records the search and scrolling requests nothing.
     */
    public boolean isLoading;
    /**
     * The 1-based page of the next request: restartSearch resets it to 1, scrolling raises it, and
     * a failed later page steps it back.
     */
    public int page = 1;
    /**
     * The total number of matches from the last successful reply. It stays 0 until a reply
     * arrives, which stops scroll paging before the first page.
     */
    public int totalCount;
    /**
     * Holds every row loaded so far across pages; the adapter only ever receives copies of this
     * list.
     */
    public final ArrayList<SearchPatientItem> patients = new ArrayList<>();
    /**
     * Every adapter event is forwarded to onPatientEvent.
     */
    public final PatientSearchAdapter adapter = new PatientSearchAdapter(new Function1<PatientSearchEvent, Unit>() {
        @Override
        public Unit invoke(PatientSearchEvent event) {
            onPatientEvent(event);
            return Unit.INSTANCE;
        }
    });

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPatientSearchBinding inflated = ActivityPatientSearchBinding.inflate(getLayoutInflater());
        this.screen = inflated;
        this.binding = inflated;
        setContentView(inflated.getRoot());
        setSupportActionBar(inflated.actionBar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Orientation 1 is vertical, and the list is not reversed.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, 1, false);
        inflated.recyclerView.setLayoutManager(layoutManager);
        inflated.recyclerView.setAdapter(this.adapter);
        inflated.emptyState.tvMessage.setText(R.string.no_data);
        inflated.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Next page once the last row shows, while fewer patients are held than the total.
                if (dy > 0 && !isLoading && layoutManager.getChildCount() + layoutManager.findFirstVisibleItemPosition() >= layoutManager.getItemCount() && patients.size() < totalCount) {
                    // For example, 10 visible rows starting at position 15 reach item 25 of 25;
                    // with totalCount 40 the page goes up and the next page loads. The dy > 0
                    // check limits this to downward scrolls.
                    page++;
                    loadPatients();
                }
            }
        });
        inflated.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Null text counts as empty, and surrounding spaces are trimmed before the length
                // checks.
                String text = s == null ? "" : StringsKt.trim((CharSequence) s.toString()).toString();
                screen.ivClose.setVisibility(text.length() > 0 ? View.VISIBLE : View.GONE);
                // For example, "ab" is stored as "", the same as a cleared box, so one- and
                // two-letter input runs an empty search, while "abc" searches for "abc".
                searchQueries = CollectionsKt.listOf(text.length() < 3 ? "" : text);
                // During a load only the search is stored; the reply compares it with the search
                // it requested and restarts if they differ.
                if (!isLoading) {
                    restartSearch();
                }
            }
        });
        inflated.ivClose.setOnClickListener(new ViewClickListener(this, 2));
        inflated.swipeRefreshLayout.setOnRefreshListener(new DispatchingListener(this, 6));
        // The first load runs with the initial empty search.
        restartSearch();
    }

    /**
     * Clears the list and loads page 1 of the active search, unless that search is already shown.
     */
    public final void restartSearch() {
        // Skipped when the same search is already showing rows. With no rows, the same search is
        // requested again, so an empty or failed result can be retried.
        if (Intrinsics.areEqual(this.query, this.searchQueries.get(0)) && !this.patients.isEmpty()) {
            return;
        }
        this.page = 1;
        this.patients.clear();
        // The adapter gets a fresh empty list before the request. The overlay and empty-state
        // updates are posted, so they run on a later turn of the main thread's queue.
        this.adapter.submitList(new ArrayList<>());
        this.screen.overlayLayout.post(new PatientSearchOverlayUpdater(this, 0));
        this.screen.emptyState.root.post(new PatientSearchPanelUpdater(this, 0));
        loadPatients();
    }

    /**
     * Requests the current page; the reply hides the loader and shows the list or the empty state.
     */
    public final void loadPatients() {
        this.isLoading = true;
        // The search is captured once, and query records it at request time so restartSearch can
        // tell a shown search from a new one even before the reply arrives.
        final String search = this.searchQueries.get(0);
        this.query = search;
        UtilsKt.toLiveData(new SearchPatientsRequest(this.page, search, null)).observe(this, new Observer<Result<SearchPatientResponse>>() {
            @Override
            public void onChanged(Result<SearchPatientResponse> result) {
                PatientSearchActivity activity = PatientSearchActivity.this;
                activity.isLoading = false;
                // Posted for errors and successes alike, before the result is examined.
                activity.screen.swipeRefreshLayout.post(new PatientSearchUpdater(activity, 0));
                activity.screen.overlayLayout.post(new PatientSearchOverlayUpdater(activity, 1));
                if (result instanceof Result.Error) {
                    UtilsKt.showActivityToast(activity, ((Result.Error) result).message);
                    activity.onPageFailed(search);
                    return;
                }
                SearchPatientResponse body = (SearchPatientResponse) ((Result.Success) result).body;
                if (body.getStatus() != 200) {
                    UtilsKt.showActivityToast(activity, body.getMessage());
                    activity.onPageFailed(search);
                    return;
                }
                // Each page's total replaces the previous one, so the scroll check uses the latest
                // count.
                activity.totalCount = body.getSearchPatientPaging().getTotal();
                ArrayList<SearchPatientItem> items = body.getSearchPatientPaging().getSearchPatientItems();
                activity.patients.addAll(items);
                // Rows are appended after the earlier pages, and the adapter receives a new copy
                // of the full list.
                activity.adapter.submitList(new ArrayList<>(activity.patients));
                boolean empty = activity.patients.isEmpty();
                // For example, a page 1 that returns no rows leaves patients empty, so the
                // updaters get 1 and 1; any rows give 0 and 2.
                activity.screen.emptyState.root.post(new PatientSearchPanelUpdater(activity, empty ? 1 : 0));
                activity.screen.recyclerView.post(new PatientSearchUpdater(activity, empty ? 1 : 2));
                // A search typed while this page loaded is requested now.
                if (!Intrinsics.areEqual(search, activity.searchQueries.get(0))) {
                    activity.restartSearch();
                }
            }
        });
    }

    /**
     * Steps page back so the next scroll asks for the failed page again; for example, if page 3
     * fails, page becomes 2 and the next scroll requests 3. Page 1 stays at 1. As after a success,
     * a search that changed during the load then restarts.
     */
    private void onPageFailed(String search) {
        if (this.page > 1) {
            this.page--;
        }
        if (!Intrinsics.areEqual(search, this.searchQueries.get(0))) {
            restartSearch();
        }
    }

    /**
     * Handles two event kinds: a selected row opens PatientInfoDialog for its item, and an action
     * event opens CallPatientDialog. Other events do nothing.
     */
    public final void onPatientEvent(PatientSearchEvent event) {
        if (event instanceof PatientSearchEvent.ItemSelected) {
            new PatientInfoDialog(this, ((PatientSearchEvent.ItemSelected) event).item).show();
        } else if (event instanceof PatientSearchEvent.ItemAction) {
            // A second call is refused while one is in progress.
            if (!(getApp().getOngoingCallInfo().getValue() instanceof App.ChatInfo2.EmptyChatInfo)) {
                UtilsKt.showActivityToast(this, getString(R.string.notify_on_going_call_msg));
                return;
            }
            CallPatientDialog callPatientDialog = new CallPatientDialog(this, ((PatientSearchEvent.ItemAction) event).item, new CallRequestHandler(this));
            // The dialog can only close through its own controls, not by back or an outside tap.
            callPatientDialog.setCancelable(false);
            callPatientDialog.setCanceledOnTouchOutside(false);
            callPatientDialog.show();
        }
    }

    /**
     * Marks the app busy and opens the outgoing call to the patient; isVideoCall "1" is a video call.
     */
    public static final void startVideoCall(PatientSearchActivity activity, String sessionId, String isVideoCall, SearchPatientItem patient) {
        activity.getApp().setCallState(App.CallState.Busy.INSTANCE);
        Intent intent = new Intent(activity, IxrevioCallActivity.class);
        intent.putExtra("profileImage", patient.getProfileImage());
        intent.putExtra("name", patient.getName());
        intent.putExtra("sessionId", sessionId);
        intent.putExtra("isFollowUpCall", "1");
        // followUpCallType "user-profile" marks this entry point; patientId is sent as text.
        intent.putExtra("followUpCallType", "user-profile");
        intent.putExtra("patientId", String.valueOf(patient.getId()));
        intent.putExtra("incoming", false);
        // Any other value, including null, gives is_video_call false.
        intent.putExtra("is_video_call", Intrinsics.areEqual(isVideoCall, "1"));
        activity.startActivity(intent);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // The up arrow takes the same path as back, and returning true marks the navigation as
        // handled.
        onBackPressed();
        return true;
    }
}
