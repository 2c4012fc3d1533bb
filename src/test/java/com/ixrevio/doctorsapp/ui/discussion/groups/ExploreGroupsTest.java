/*
 * Checks the group search on the explore screen. With a doctor signed in and a test backend
 * running, the full list must first show two groups; typing in the search field must then keep one
 * group and drop the other. The backend starts before each test and stops after it.
 */
package com.ixrevio.doctorsapp.ui.discussion.groups;

import static com.ixrevio.doctorsapp.ui.discussion.ForumScreens.shows;
import static org.junit.Assert.assertFalse;
import static testing.AppTesting.type;
import static testing.AppTesting.until;

import backend.BackendServer;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.discussion.ForumScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.AppTesting;

@RunWith(RobolectricTestRunner.class)
public class ExploreGroupsTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = ForumScreens.startBackend();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** J30: exploring lists every group; typing in the search field narrows the list to the groups named so. */
    @Test
    public void allGroupsThenSearched() {
        ForumScreens.signInDoctor();
        ExploreGroupsActivity explore = Robolectric.buildActivity(ExploreGroupsActivity.class).setup().get();
        until("all groups", () -> shows(explore, "General Medicine") && shows(explore, "Cardiology"));
        // The search term is lower case and only the start of a word, so the match must ignore
        // case and accept a prefix.
        type(explore, R.id.edtSearch, "cardio");
        until("the searched group alone", () -> shows(explore, "Cardiology") && !shows(explore, "General Medicine"));
    }
}
