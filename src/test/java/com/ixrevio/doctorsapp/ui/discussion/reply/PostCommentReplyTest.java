/*
 * Tests the reply flow under Robolectric against a backend started before each test and stopped
 * after it. The test opens a post, clicks the reply area of one comment, and builds the reply
 * screen from the intent the post screen started. It then types and sends a reply, and checks both
 * the backend's replies rows and the on-screen list.
 */
package com.ixrevio.doctorsapp.ui.discussion.reply;

import static org.junit.Assert.assertNotNull;
import static com.ixrevio.doctorsapp.ui.discussion.ForumScreens.row;
import static com.ixrevio.doctorsapp.ui.discussion.ForumScreens.rows;
import static com.ixrevio.doctorsapp.ui.discussion.ForumScreens.shown;
import static testing.AppTesting.click;
import static testing.AppTesting.nextStarted;
import static testing.AppTesting.type;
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
public class PostCommentReplyTest {
    /**
     * Assigned in start and stopped in stop.
     */
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = ForumScreens.startBackend();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** J37: a comment's replies open from its reply count; a reply typed and sent is stored and listed beside the others. */
    @Test
    public void repliesThenANewOne() {
        TopicPostCommentActivity post = TopicPostCommentTest.openPost();
        // Finds the view showing the comment's text, climbs to its row, and clicks that row's
        // llCommentV view to open the replies.
        row(shown(post.getWindow().getDecorView(), "Older patients and pregnant women first.", true)).findViewById(R.id.llCommentV).performClick();
        // The reply screen is built from the intent the post screen started, taken with
        // nextStarted, so it gets the same extras the app sent.
        PostCommentReplyActivity replies = Robolectric.buildActivity(PostCommentReplyActivity.class, nextStarted(post)).setup().get();
        until("the replies", () -> shown(replies.getWindow().getDecorView(), "Agreed.", true) != null);
        type(replies, R.id.edText, "Pregnant women in any trimester.");
        click(replies, R.id.ivSend);
        // Two rows with comment_id 1 are the reply already listed plus the one just sent.
        until("the reply stored", () -> rows("replies", "comment_id", 1).size() == 2);
        until("the reply listed", () -> shown(replies.getWindow().getDecorView(), "Pregnant women in any trimester.", true) != null);
        // The check runs after the new reply appears, so the list that gains the new reply must
        // keep the earlier one rather than replace it.
        assertNotNull("every reply stays listed", shown(replies.getWindow().getDecorView(), "Agreed.", true));
    }
}
