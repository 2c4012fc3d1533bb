/*
 * Drives the home screen's consultation tab against a local backend seeded through
 * ConsultationSteps. It checks what the open and closed lists show, how their searches reach the
 * server, and what tapping a row starts. Each test starts a fresh backend and stops it afterwards.
 * tab switches to the tab and polls until the wanted fragment exists with a view, whether it sits
 * in the activity or one level down in a child fragment manager. rows and lay force a fixed-size
 * layout so that RecyclerView rows exist as views, while names reads the closed list's adapter
 * directly.
 */
package app.consultation.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.AppTesting.until;

import backend.BackendServer;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.home.HomeActivity;

import app.callpatient.CallPatientDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testing.AppTesting;
import testing.ConsultationSteps;

@RunWith(RobolectricTestRunner.class)
public class ConsultationListsTest {
    /**
     * Started in start and stopped in stop, so each test sees only the seed data plus what it adds
     * itself.
     */
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = ConsultationSteps.startBackend();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The consultation tab of Home, and the fragment of the given class inside it once it shows. */
    static <T extends Fragment> T tab(HomeActivity home, Class<T> type) {
        ((BottomNavigationView) home.findViewById(R.id.bottom_nav_view)).setSelectedItemId(R.id.menu_consultation);
        // A one-element array lets the polling lambda hand back its match, since a lambda may only
        // capture effectively final locals.
        Object[] found = new Object[1];
        until(type.getSimpleName(), () -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (!f.isAdded()) continue;
                // Children are checked before their parent, so when both match the top-level
                // fragment wins, and a later fragment in the list overwrites an earlier match.
                for (Fragment c : f.getChildFragmentManager().getFragments()) if (type.isInstance(c)) found[0] = c;
                if (type.isInstance(f)) found[0] = f;
            }
            // The view is waited for too, because a fragment can be added before its view is
            // created, and callers read views straight away.
            return found[0] != null && ((Fragment) found[0]).getView() != null;
        });
        return type.cast(found[0]);
    }

    /** The texts of the view with the given id in each row the list shows. */
    static List<String> rows(RecyclerView rv, int id) {
        lay(rv);
        List<String> out = new ArrayList<>();
        // Only rows laid out within the 4000-pixel height become children, so a taller list
        // returns fewer texts than it has items; the view with the id must be a TextView.
        for (int i = 0; i < rv.getChildCount(); i++) out.add(((TextView) rv.getChildAt(i).findViewById(id)).getText().toString());
        return out;
    }

    /** Lays the list out so that its rows exist as views. */
    static void lay(RecyclerView rv) {
        // Exact specs make the size independent of any parent; without a measure and layout pass
        // the RecyclerView has no child views and getChildAt returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
    }

    @Test
    public void openConsultationsComeFromTheServerAndARowOffersToCallThePatient() {
        // One more open consultation; together with what the backend already holds, two open rows
        // are expected.
        ConsultationSteps.addConsultation(103, "open");
        HomeActivity home = ConsultationSteps.home();
        OpenConsultationFragment open = tab(home, OpenConsultationFragment.class);
        // The adapter fills from the server asynchronously, so its count is polled rather than
        // read once.
        until("the open consultations", () -> open.adapter.getItemCount() == 2);
        assertEquals(List.of("Paul Durand", "Sam Okoro"), rows(open.screen.rv, R.id.tv_patient_name));
        assertEquals(List.of("+15550201", "+15550203"), rows(open.screen.rv, R.id.tv_phone_number));

        // Clicking the second row must leave a showing CallPatientDialog as the latest dialog.
        open.screen.rv.getChildAt(1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog instanceof CallPatientDialog);
        assertTrue(dialog.isShowing());
    }

    /** J40: typing in the open tab's search field asks the server for the matching consultations, and the list shows just those. */
    @Test
    public void openConsultationsAreSearchedOnTheServer() {
        ConsultationSteps.addConsultation(103, "open");
        HomeActivity home = ConsultationSteps.home();
        OpenConsultationFragment open = tab(home, OpenConsultationFragment.class);
        until("the open consultations", () -> open.adapter.getItemCount() == 2);

        ((TextView) open.requireView().findViewById(R.id.etSearch)).setText("okor");
        // The clear button shows as soon as there is text, before any request is sent.
        assertEquals(View.VISIBLE, open.requireView().findViewById(R.id.btnClear).getVisibility());
        // the search goes out once typing pauses
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Also waiting for loading to drop keeps the row check from reading a list that is
        // mid-refresh.
        until("the search's answer", () -> open.adapter.getItemCount() == 1 && !open.loading);
        // The fragment keeps the query it last sent in search.
        assertEquals("okor", open.search);
        assertEquals(List.of("Sam Okoro"), rows(open.screen.rv, R.id.tv_patient_name));
    }

    /** The names of the patients in the closed list. */
    static List<String> names(ClosedConsultationFragment closed) {
        List<String> out = new ArrayList<>();
        // Reads from the adapter, so no layout is needed, unlike rows.
        for (int i = 0; i < closed.adapter.getItemCount(); i++) out.add(closed.adapter.getItemAt(i).getPatientData().getName());
        return out;
    }

    @Test
    public void closedConsultationsAreSearchedOnTheServerAndARowOpensTheConsultation() {
        ConsultationSteps.addConsultation(101, "closed");
        ConsultationSteps.addConsultation(103, "closed");
        HomeActivity home = ConsultationSteps.home();
        // The closed list is page 1 of the tabs' ViewPager2, so the page is switched without
        // animation before its fragment is looked for.
        ConsultationTabsFragment tabs = tab(home, ConsultationTabsFragment.class);
        ((androidx.viewpager2.widget.ViewPager2) tabs.binding.viewPager).setCurrentItem(1, false);
        ClosedConsultationFragment closed = tab(home, ClosedConsultationFragment.class);
        // Three rows: the two closed consultations seeded here and one more from the backend's own
        // data.
        until("the closed consultations", () -> closed.adapter.getItemCount() == 3);
        assertEquals(List.of("Maria Lopez", "Paul Durand", "Sam Okoro"), names(closed));

        ((TextView) closed.binding.etSearch).setText("okor");
        until("the search's answer", () -> closed.adapter.getItemCount() == 1);
        assertEquals(List.of("Sam Okoro"), names(closed));

        RecyclerView rv = (RecyclerView) closed.binding.recyclerView;
        // Rows exist only after a layout pass, so the first child can be clicked.
        lay(rv);
        rv.getChildAt(0).performClick();
        // The click must start the consultation screen with the consultation's id and a true
        // closed flag.
        android.content.Intent next = AppTesting.nextStarted(home);
        assertEquals(com.ixrevio.doctorsapp.ui.consultationDetail.PatientConsultationProfileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4, next.getIntExtra("id", 0));
        assertTrue(next.getBooleanExtra("closed", false));
    }
}
