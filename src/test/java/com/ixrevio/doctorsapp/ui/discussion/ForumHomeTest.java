package com.ixrevio.doctorsapp.ui.discussion;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testing.AppTesting.until;

import backend.BackendServer;

import androidx.viewpager2.widget.ViewPager2;

import com.ixrevio.doctorsapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.AppTesting;

@RunWith(RobolectricTestRunner.class)
public class ForumHomeTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = ForumScreens.startBackend();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** J29: the forum home lists the featured groups on its first tab and the topics the doctor follows on its second. */
    @Test
    public void featuredGroupsThenFollowedTopics() {
        ForumScreens.signInDoctor();
        DiscussionFormHomeActivity home = Robolectric.buildActivity(DiscussionFormHomeActivity.class).setup().get();
        until("the featured groups", () -> ForumScreens.shows(home, "General Medicine"));
        assertFalse(ForumScreens.shows(home, "Cardiology"));
        ((ViewPager2) home.findViewById(R.id.vp_discussions)).setCurrentItem(1, false);
        until("the followed topics", () -> ForumScreens.shows(home, "Seasonal flu") && ForumScreens.shows(home, "Hypertension"));
        assertFalse(ForumScreens.shows(home, "Antibiotic use"));
    }
}
