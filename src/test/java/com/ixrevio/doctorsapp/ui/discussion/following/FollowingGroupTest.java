/*
 * Checks the followed-topics screen against a test backend and the Realtime Database. The test
 * signs a doctor in, writes an unread count for one topic, opens the screen and waits for both
 * followed topics before it checks their order and badges. The backend starts before each test and
 * stops after it, so no stored change carries over to the next test.
 */
package com.ixrevio.doctorsapp.ui.discussion.following;

import static com.ixrevio.doctorsapp.ui.discussion.ForumScreens.row;
import static com.ixrevio.doctorsapp.ui.discussion.ForumScreens.shows;
import static org.junit.Assert.assertEquals;
import static testing.AppTesting.until;

import backend.BackendServer;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;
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
public class FollowingGroupTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = ForumScreens.startBackend();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** J31: the followed topics come with the unread count the Realtime Database keeps; a topic with unread posts comes first. */
    @Test
    public void followedTopicsWithUnreadBadgeFirst() {
        ForumScreens.signInDoctor();
        // Writes 4 under doctor 1's badge for topic 3, before the screen is built, so the count is
        // already stored when the screen first reads it; the assertions below expect that count on
        // Hypertension's row.
        FirebaseDatabase.getInstance().getReference().child("badge_count").child("1").child("subforum").child("3").child("count").setValue(4);
        FollowingGroupActivity following = Robolectric.buildActivity(FollowingGroupActivity.class).setup().get();
        until("the followed topics", () -> shows(following, "Seasonal flu") && shows(following, "Hypertension"));
        RecyclerView list = following.findViewById(R.id.rv_followings);
        // The row with the unread count must come first, even though it has no other reason to.
        assertEquals(row(following, "Hypertension"), list.getChildAt(0));
        assertEquals("4", ((TextView) row(following, "Hypertension").findViewById(R.id.tvForumBadgeCount)).getText().toString());
        // A topic with no stored count shows an empty badge, not 0.
        assertEquals("", ((TextView) row(following, "Seasonal flu").findViewById(R.id.tvForumBadgeCount)).getText().toString());
    }
}
