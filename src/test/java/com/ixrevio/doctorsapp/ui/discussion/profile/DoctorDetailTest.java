/*
 * Checks that tapping a comment's author on a post opens that doctor's profile, filled from the
 * backend's data. The post is opened through TopicPostCommentTest.openPost, so it is reached the
 * same way the comment tests reach it.
 */
package com.ixrevio.doctorsapp.ui.discussion.profile;

import static com.ixrevio.doctorsapp.ui.discussion.ForumScreens.row;
import static com.ixrevio.doctorsapp.ui.discussion.ForumScreens.shown;
import static com.ixrevio.doctorsapp.ui.discussion.ForumScreens.shows;
import static testing.AppTesting.nextStarted;
import static testing.AppTesting.until;

import backend.BackendServer;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.discussion.ForumScreens;
import com.ixrevio.doctorsapp.ui.discussion.comment.TopicPostCommentActivity;
import com.ixrevio.doctorsapp.ui.discussion.comment.TopicPostCommentTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import testing.AppTesting;

@RunWith(RobolectricTestRunner.class)
public class DoctorDetailTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = ForumScreens.startBackend();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** J39: a comment's author opens that doctor's profile, filled from the server. */
    @Test
    public void commentAuthorOpensTheirProfile() {
        TopicPostCommentActivity post = TopicPostCommentTest.openPost();
        // Finds the row that holds Dr. Bruno Leroy's comment, then taps its author view rather
        // than the comment's text.
        row(shown(post.getWindow().getDecorView(), "Older patients and pregnant women first.", true)).findViewById(R.id.v_comment_author).performClick();
        // The profile screen is built from the intent that the post screen started, with the
        // author's id in it.
        DoctorDetailActivity doctor = Robolectric.buildActivity(DoctorDetailActivity.class, nextStarted(post)).setup().get();
        // Waits for both the name and the address; the address can only come from the profile data
        // the server returns.
        until("the doctor's profile", () -> shows(doctor, "Dr. Bruno Leroy") && shown(doctor.getWindow().getDecorView(), "2 Oak Avenue", true) != null);
    }
}
