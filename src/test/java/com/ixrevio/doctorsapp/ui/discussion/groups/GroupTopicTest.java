/*
 * Drives a featured group's topic list from the forum home, and checks that its Join button
 * follows and unfollows a topic both on screen and in the backend's topic_members table. openGroup
 * takes the same path a user takes, from a home row to the group screen, and is public so other
 * tests can reuse it. follows reads the table directly, so the checks on the server do not rest on
 * what the screen shows.
 */
package com.ixrevio.doctorsapp.ui.discussion.groups;

import static com.ixrevio.doctorsapp.ui.discussion.ForumScreens.row;
import static com.ixrevio.doctorsapp.ui.discussion.ForumScreens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testing.AppTesting.nextStarted;
import static testing.AppTesting.until;

import backend.BackendServer;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.discussion.DiscussionFormHomeActivity;
import com.ixrevio.doctorsapp.ui.discussion.ForumScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.AppTesting;

@RunWith(RobolectricTestRunner.class)
public class GroupTopicTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = ForumScreens.startBackend();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * True when any membership row of the topic belongs to doctor 1; rows of other doctors are
     * skipped, and a topic with no rows gives false.
     */
    static boolean follows(int topicId) {
        for (JsonObject m : ForumScreens.rows("topic_members", "topic_id", topicId)) {
            if (m.get("doctor_id").getAsInt() == 1) {
                return true;
            }
        }
        return false;
    }

    /** The featured group "General Medicine", opened from the forum home as its list opens it. */
    public static GroupTopicActivity openGroup() {
        ForumScreens.signInDoctor();
        DiscussionFormHomeActivity home = Robolectric.buildActivity(DiscussionFormHomeActivity.class).setup().get();
        until("the featured groups", () -> shows(home, "General Medicine"));
        row(home, "General Medicine").performClick();
        // The group screen is built from the intent the home screen started, so it gets the same
        // extras it gets in the app.
        GroupTopicActivity topics = Robolectric.buildActivity(GroupTopicActivity.class, nextStarted(home)).setup().get();
        until("the group's first topic", () -> shows(topics, "Seasonal flu"));
        // Scrolling to position 1 lays out the second topic's row, so that row() can find it.
        topics.binding.rvGroupTopics.scrollToPosition(1);
        until("the group's second topic", () -> shows(topics, "Antibiotic use"));
        return topics;
    }

    /** J32: a featured group opens on its topics; Join follows a topic and Leave unfollows it, on the server too. */
    @Test
    public void groupTopicsFollowThenUnfollow() {
        GroupTopicActivity topics = openGroup();
        // Hypertension is not among this group's topics.
        assertFalse(shows(topics, "Hypertension"));
        String join = topics.getString(R.string.forum_sub_group_join);
        String leave = topics.getString(R.string.leave);
        TextView button = row(topics, "Antibiotic use").findViewById(R.id.btn_join);
        assertEquals(join, button.getText().toString());
        button.performClick();
        // Both the stored membership and the button's new label must change before the test goes
        // on.
        until("followed", () -> follows(2) && leave.equals(((TextView) row(topics, "Antibiotic use").findViewById(R.id.btn_join)).getText().toString()));
        ((TextView) row(topics, "Antibiotic use").findViewById(R.id.btn_join)).performClick();
        until("unfollowed", () -> !follows(2) && join.equals(((TextView) row(topics, "Antibiotic use").findViewById(R.id.btn_join)).getText().toString()));
    }
}
