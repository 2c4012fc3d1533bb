/*
 * Tests the call-history search screen against a backend seeded with calls and signed in as the
 * doctor before each test. Each test builds the screen and first expects the three seeded calls.
 * It then types a matching query, fires the refresh listener, or types a query with no match, and
 * reads the activity's callRequests list and views.
 */
package com.ixrevio.doctorsapp.ui.home.callHistory.search;

import static org.junit.Assert.assertEquals;
import static testing.AppTesting.signIn;
import static testing.AppTesting.type;
import static testing.AppTesting.until;

import android.app.Application;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callhistory.CallHistoryTest;

import backend.BackendServer;
import backend.Store;

import com.ixrevio.doctorsapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import testing.AppTesting;

/** J60: searching the call history by patient name. */
@RunWith(RobolectricTestRunner.class)
public class SearchCallHistoryTest {
    private BackendServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        server = AppTesting.startBackend();
        // Seeding happens before sign-in and before any screen is built, so the first load already
        // sees three calls.
        CallHistoryTest.seedCalls(server.store);
        signIn("doctor@example.com", "secret123");
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void searchShowsOnlyTheMatchingPatientsCalls() {
        SearchCallHistoryActivity search = Robolectric.buildActivity(SearchCallHistoryActivity.class).setup().get();
        until("the whole history", () -> search.callRequests.size() == 3);
        type(search, R.id.etSearch, "sam");
        // Both the data list and the adapter must drop to one, so the shown rows are refiltered
        // and not only the list.
        until("the search result", () -> search.callRequests.size() == 1 && search.getAdapter().getItemCount() == 1);
        // The only call whose patient matches the query has session S-4.
        assertEquals("S-4", search.callRequests.get(0).getSessionId());
    }

    @Test
    public void pullingToRefreshShowsTheHistoryOnce() {
        SearchCallHistoryActivity search = Robolectric.buildActivity(SearchCallHistoryActivity.class).setup().get();
        until("the whole history", () -> search.callRequests.size() == 3);
        SwipeRefreshLayout pull = search.findViewById(R.id.swipe_refresh);
        // setRefreshing alone never calls the listener, so the listener is taken from the private
        // mListener field and called.
        pull.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(pull, "mListener")).onRefresh();
        until("the history again", () -> !pull.isRefreshing());
        // Still three after the refresh, so reloading replaces the list instead of appending to
        // it.
        assertEquals(3, search.callRequests.size());
    }

    @Test
    public void aSearchWithNoMatchShowsTheEmptyState() {
        SearchCallHistoryActivity search = Robolectric.buildActivity(SearchCallHistoryActivity.class).setup().get();
        until("the whole history", () -> search.callRequests.size() == 3);
        type(search, R.id.etSearch, "zzz");
        // The inc view is the empty state, and the data list must be empty as well.
        until("the empty state", () -> search.findViewById(R.id.inc).getVisibility() == android.view.View.VISIBLE);
        assertEquals(0, search.callRequests.size());
    }
}
