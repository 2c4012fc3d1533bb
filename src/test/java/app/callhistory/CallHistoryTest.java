/*
 * Drives the home screen against a local backend seeded with four call requests and checks what
 * the calls section lists. Each test signs in, builds HomeActivity from the intent signIn returns,
 * selects calls and polls with until, because the lists load asynchronously.
 */
package app.callhistory;

import static org.junit.Assert.assertEquals;
import static testing.AppTesting.signIn;
import static testing.AppTesting.until;

import android.app.Application;
import android.content.Intent;

import backend.BackendServer;
import backend.Store;

import com.google.gson.JsonObject;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import testing.AppTesting;

/** J59: the call history tab shows the server's call requests, the missed call tab its missed calls. */
@RunWith(RobolectricTestRunner.class)
public class CallHistoryTest {
    private BackendServer backend;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        backend = AppTesting.startBackend();
        // Seeded before any activity is built, so each test's first load already sees the rows.
        seedCalls(backend.store);
    }

    @After
    public void stop() {
        backend.stop();
    }

    /** Three earlier calls of doctor 1 (Paul answered, Maria missed, Sam ringing) and one of doctor 2. */
    public static void seedCalls(Store store) {
        request(store, 1, 101, "Paul Durand", "S-1", 3);
        // S-2 is the only row with status 4, the one the missed-call test expects.
        request(store, 1, 102, "Maria Lopez", "S-2", 4);
        // Doctor 2's row shares patient 103 with S-4, so a count of 3 shows the list is filtered
        // by doctor, not by patient.
        request(store, 2, 103, "Sam Okoro", "S-3", 3);
        request(store, 1, 103, "Sam Okoro", "S-4", 1);
    }

    private static void request(Store store, int doctor, int patient, String name, String session, int status) {
        JsonObject row = new JsonObject();
        row.addProperty("id", store.nextId("call_requests"));
        row.addProperty("doctor_id", doctor);
        row.addProperty("patient_id", patient);
        row.addProperty("patient_name", name);
        row.addProperty("profile_image", "");
        row.addProperty("session_id", session);
        row.addProperty("request_type", 1);
        row.addProperty("status", status);
        row.addProperty("attempts", 1);
        // Every row has the same timestamps, so the newest-first order expected below (S-4, S-2,
        // S-1) matches reverse insertion order, not dates.
        row.addProperty("created_at", "2024-05-10T10:00:00.000000Z");
        row.addProperty("updated_at", "2024-05-10T10:05:00.000000Z");
        store.table("call_requests").add(row);
    }

    @Test
    public void callsTabShowsThisDoctorsCallsNewestFirst() {
        Intent next = signIn("doctor@example.com", "secret123");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        home.screen.bottomNavView.setSelectedItemId(R.id.calls);
        CallHistoryFragment history = home.homeFragment.firstTabFragment;
        // Both the item list and the adapter must reach 3 before asserting, so the checks run on
        // rows the screen shows.
        until("the call history", () -> history.items.size() == 3 && history.getAdapter().getItemCount() == 3);
        assertEquals("S-4", history.items.get(0).getSessionId());
        assertEquals("Maria Lopez", history.items.get(1).getName());
        assertEquals("S-1", history.items.get(2).getSessionId());
    }

    /** J59: the Missed call tab lists this doctor's missed calls only. */
    @Test
    public void missedCallTabListsOnlyMissedCalls() {
        Intent next = signIn("doctor@example.com", "secret123");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        home.screen.bottomNavView.setSelectedItemId(R.id.calls);
        // The tab bar is in the home fragment's view, which exists only once the calls section is
        // shown.
        until("the calls' tabs", () -> home.homeFragment.getView() != null);
        com.google.android.material.tabs.TabLayout tabs = home.homeFragment.requireView().findViewById(R.id.tb);
        // The label is checked first, so a reordered tab bar fails here rather than on the row
        // counts.
        assertEquals("Missed call", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        CallHistoryFragment missed = home.homeFragment.secondTabFragment;
        // loading must also be false, so the count of 1 comes from the finished missed-call load.
        until("the missed calls", () -> missed.getView() != null && !missed.loading && missed.getAdapter().getItemCount() == 1);
        assertEquals("S-2", missed.items.get(0).getSessionId());
        assertEquals("Maria Lopez", missed.items.get(0).getName());
    }

    /** J59: after the activity is recreated the calls tab holds one history page, none left over in the activity. */
    @Test
    public void recreatedHomeKeepsNoStrayCallPages() {
        Intent next = signIn("doctor@example.com", "secret123");
        org.robolectric.android.controller.ActivityController<HomeActivity> controller =
                Robolectric.buildActivity(HomeActivity.class, next).setup();
        controller.get().screen.bottomNavView.setSelectedItemId(R.id.calls);
        until("the call history", () -> controller.get().homeFragment.firstTabFragment.items.size() == 3);
        // recreate destroys and rebuilds the activity as a configuration change would; the earlier
        // instance is not used after this.
        HomeActivity home = controller.recreate().get();
        // Switching away and back makes the new activity show the calls section again.
        home.screen.bottomNavView.setSelectedItemId(R.id.menu_home);
        home.screen.bottomNavView.setSelectedItemId(R.id.calls);
        until("the call history again", () -> home.homeFragment.firstTabFragment.items.size() == 3);
        // getFragments lists only fragments added to the activity itself, so any
        // CallHistoryFragment here would be a page outside the home fragment.
        for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            org.junit.Assert.assertFalse(f.toString(), f instanceof CallHistoryFragment);
        }
    }
}
