/*
 * Robolectric tests of a forum topic's posts, each with a local backend that start() brings up and
 * stop() shuts down. openTopic signs the doctor in, opens the following list, clicks the topic's
 * row and builds the topic screen from the intent the list started, the same path a user takes.
 * The tests then act on rows found by their shown text and poll until both the screen and the
 * server's store (read through ForumScreens.rows) reflect the action.
 */
package com.ixrevio.doctorsapp.ui.discussion;

import static com.ixrevio.doctorsapp.ui.discussion.ForumScreens.row;
import static com.ixrevio.doctorsapp.ui.discussion.ForumScreens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static testing.AppTesting.nextStarted;
import static testing.AppTesting.until;

import backend.BackendServer;

import android.widget.TextView;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.discussion.following.FollowingGroupActivity;
import com.ixrevio.doctorsapp.ui.discussion.groups.GroupTopicActivity;
import com.ixrevio.doctorsapp.ui.discussion.groups.GroupTopicTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import testing.AppTesting;

@RunWith(RobolectricTestRunner.class)
public class GroupDiscussionTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = ForumScreens.startBackend();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Opens a followed topic from the following list as the list does. */
    public static GroupDiscussionActivity openTopic(String name) {
        // The following list needs a signed-in doctor before it is built, or it has no topics to
        // load.
        ForumScreens.signInDoctor();
        FollowingGroupActivity following = Robolectric.buildActivity(FollowingGroupActivity.class).setup().get();
        until("the followed topics", () -> shows(following, name));
        row(following, name).performClick();
        return Robolectric.buildActivity(GroupDiscussionActivity.class, nextStarted(following)).setup().get();
    }

    /** J33: a topic lists its posts with their reactions; liking a post counts the like on the row and on the server. */
    @Test
    public void topicPostsThenLikeOne() {
        GroupDiscussionActivity topic = openTopic("Seasonal flu");
        until("the topic's posts", () -> shows(topic, "Flu shots this year"));
        // That post belongs to the "Antibiotic use" topic, as the second test shows, so it must
        // not appear here.
        assertFalse(shows(topic, "Sore throat"));
        TextView count = row(topic, "Flu shots this year").findViewById(R.id.tv_reaction_count);
        // With one reaction the singular string is used; after the like the count reads with the
        // plural string.
        assertEquals(topic.getString(R.string.count_reaction, "1"), count.getText().toString());
        row(topic, "Flu shots this year").findViewById(R.id.rb).performClick();
        // The store must hold two likes for post 1: the one already counted on the row and this
        // one.
        until("the like stored", () -> ForumScreens.rows("post_likes", "post_id", 1).size() == 2);
        // The row is looked up again on each poll, because the list may rebind its rows when the
        // count changes.
        until("the like counted", () -> topic.getString(R.string.count_reactions, "2").equals(
                ((TextView) row(topic, "Flu shots this year").findViewById(R.id.tv_reaction_count)).getText().toString()));
    }

    /** A topic the doctor does not follow offers Follow; opening one of its posts asks to follow first, and following there joins it. */
    @Test
    public void unfollowedTopicAsksToFollowFirst() {
        GroupTopicActivity group = GroupTopicTest.openGroup();
        row(group, "Antibiotic use").performClick();
        GroupDiscussionActivity topic = Robolectric.buildActivity(GroupDiscussionActivity.class, nextStarted(group)).setup().get();
        until("the topic's posts", () -> shows(topic, "Sore throat"));
        TextView action = topic.findViewById(R.id.btnPostAction);
        assertEquals(topic.getString(R.string.follow), action.getText().toString());
        row(topic, "Sore throat").performClick();
        // On a topic the doctor does not follow, a post's click opens no screen; it shows a dialog
        // asking to follow instead.
        assertNull(shadowOf(topic).getNextStartedActivity());
        ShadowDialog.getLatestDialog().findViewById(R.id.bnDone).performClick();
        // Following shows up both as a membership of doctor 1 in topic 2 on the server and as the
        // action button turning into the post-message label.
        until("followed", () -> ForumScreens.rows("topic_members", "topic_id", 2).stream().anyMatch(m -> m.get("doctor_id").getAsInt() == 1)
                && topic.getString(R.string.post_new_message).equals(action.getText().toString()));
    }
}
