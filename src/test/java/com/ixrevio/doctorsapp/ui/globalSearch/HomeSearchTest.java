/*
 * Tests the home search screen under Robolectric against a backend whose store the test seeds
 * directly before the screen is built. One test adds articles, a topic and a doctor's about text,
 * signs in, and types a query. It then walks the pager's tabs, checking each tab's adapter and the
 * paging of articles, and checks that tapping a doctor starts the detail screen with that doctor's
 * id. The other test checks the doctors tab's empty-state message for a query with no match. The
 * tab fragments are reached through the pager adapter so that their adapters can be inspected
 * directly.
 */
package com.ixrevio.doctorsapp.ui.globalSearch;

import static org.junit.Assert.assertEquals;
import static testing.AppTesting.nextStarted;
import static testing.AppTesting.signIn;
import static testing.AppTesting.until;

import backend.BackendServer;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.homeSearchResponse.HomeSearchItem;
import com.ixrevio.doctorsapp.ui.discussion.profile.DoctorDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.InhouseSteps;
import testing.AppTesting;

@RunWith(RobolectricTestRunner.class)
public class HomeSearchTest {
    /**
     * Assigned by InhouseSteps.startBackend before each test and stopped after it; seeding goes
     * through InhouseSteps.store rather than this field.
     */
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = InhouseSteps.startBackend();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Counts the header entries in the All tab's adapter, which is the number of sections listed
     * there.
     */
    private static long headers(GlobalSearchFragment all) {
        return all.getAllResultsAdapter().items.stream().filter(HomeSearchItem::isHeader).count();
    }

    /** J94: the empty query lists every section; a query fills all, doctors, articles (paged), groups and topics; a doctor opens. */
    @Test
    public void searchEveryTabPagedAndOpenADoctor() {
        // Adds eleven articles with ids 101 to 111, each titled with the query word, so that
        // together with the existing match the articles tab has 12 results, more than one page of
        // 10.
        for (int k = 1; k <= 11; k++) {
            JsonObject a = new JsonObject();
            a.addProperty("id", 100 + k);
            a.addProperty("title", "Heart study " + k);
            a.addProperty("doctor_id", 1);
            InhouseSteps.store.table("articles").add(a);
        }
        JsonObject topic = new JsonObject();
        topic.addProperty("id", 50);
        topic.addProperty("title", "Heart failure");
        topic.addProperty("group_id", 2);
        InhouseSteps.store.table("topics").add(topic);
        // Gives doctor 2 a description containing the query; the single doctor result opened at
        // the end, with id 2, depends on it.
        InhouseSteps.store.byId("doctors", 2).addProperty("about", "Heart surgeon.");
        signIn("doctor@example.com", "secret123");
        HomeSearchActivity search = Robolectric.buildActivity(HomeSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeSearchActivity.class)).setup().get();
        // The adapter is read through getValue and cast so that its per-tab fragments (all,
        // doctors, articles, groups, topics) can be reached directly.
        SearchPagerAdapter tabs = (SearchPagerAdapter) search.pagerAdapter.getValue();
        until("every section for the empty query", () -> headers(tabs.all) == 4);

        // The query goes in through setText on the search field with no submit action, and the
        // tabs are expected to reload from it.
        search.<TextView>findViewById(R.id.etSearch).setText("heart");
        // article header + 3 of 12, group header + Cardiology, topic header + 1, doctor header + 1
        until("the query's sections", () -> tabs.all.getAllResultsAdapter().items.size() == 10 && headers(tabs.all) == 4);

        ViewPager2 pager = search.findViewById(R.id.homeSearchVP);
        // Tabs are switched by index with no smooth scroll; the checks after each switch show the
        // order: 1 doctors, 2 articles, 3 groups, 4 topics.
        pager.setCurrentItem(2, false);
        until("the first page of articles", () -> tabs.articles.getSearchAdapter().items.size() == 10);
        // Row 9 is the last row of the first page, and reaching it is expected to load the second
        // page, taking the adapter from 10 to 12.
        InhouseSteps.row((RecyclerView) tabs.articles.binding.second, 9);
        until("the second page of articles", () -> tabs.articles.getSearchAdapter().items.size() == 12);
        pager.setCurrentItem(3, false);
        until("the group found", () -> tabs.groups.getSearchAdapter().items.size() == 1);
        assertEquals("Cardiology", tabs.groups.getSearchAdapter().items.get(0).getName());
        pager.setCurrentItem(4, false);
        until("the topic found", () -> tabs.topics.getSearchAdapter().items.size() == 1);
        assertEquals("Heart failure", tabs.topics.getSearchAdapter().items.get(0).getName());
        pager.setCurrentItem(1, false);
        until("the doctor found", () -> tabs.doctors.getSearchAdapter().items.size() == 1);

        // Clicking the only doctor result must start the detail screen for doctor 2, the one given
        // the matching about text.
        InhouseSteps.row((RecyclerView) tabs.doctors.binding.second, 0).performClick();
        Intent next = nextStarted(search);
        assertEquals(DoctorDetailActivity.class.getName(), next.getComponent().getClassName());
        // The default of 0 that getIntExtra returns also makes a missing extra fail this check.
        assertEquals(2, next.getIntExtra("bundle_extra_params_id", 0));
    }

    /** J94: a query that matches nothing says so in the tab. */
    @Test
    public void aQueryWithNoMatchSaysSo() {
        signIn("doctor@example.com", "secret123");
        HomeSearchActivity search = Robolectric.buildActivity(HomeSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeSearchActivity.class)).setup().get();
        SearchPagerAdapter tabs = (SearchPagerAdapter) search.pagerAdapter.getValue();
        // A query that none of the stored records is expected to match.
        search.<TextView>findViewById(R.id.etSearch).setText("zzqx");
        // Brings up the doctors tab so that its fragment has a view; the wait checks getView for
        // null before it looks for the empty-state layout.
        search.<ViewPager2>findViewById(R.id.homeSearchVP).setCurrentItem(1, false);
        until("the doctors tab's answer", () -> tabs.doctors.getView() != null && tabs.doctors.getView().findViewById(R.id.llNoSearchData).isShown());
        android.view.ViewGroup none = tabs.doctors.getView().findViewById(R.id.llNoSearchData);
        // The message is read from the first child of llNoSearchData, so that layout must keep the
        // text view as its first child.
        assertEquals(search.getString(R.string.no_search_result), ((TextView) none.getChildAt(0)).getText().toString());
    }
}
