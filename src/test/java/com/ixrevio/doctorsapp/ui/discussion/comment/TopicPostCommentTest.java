package com.ixrevio.doctorsapp.ui.discussion.comment;

import static com.ixrevio.doctorsapp.ui.discussion.ForumScreens.confirm;
import static com.ixrevio.doctorsapp.ui.discussion.ForumScreens.longPress;
import static com.ixrevio.doctorsapp.ui.discussion.ForumScreens.pickOption;
import static com.ixrevio.doctorsapp.ui.discussion.ForumScreens.row;
import static com.ixrevio.doctorsapp.ui.discussion.ForumScreens.rows;
import static com.ixrevio.doctorsapp.ui.discussion.ForumScreens.shown;
import static com.ixrevio.doctorsapp.ui.discussion.ForumScreens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.AppTesting.click;
import static testing.AppTesting.nextStarted;
import static testing.AppTesting.type;
import static testing.AppTesting.until;

import backend.BackendServer;

import android.content.ClipboardManager;
import android.content.Context;

import com.google.gson.JsonObject;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.discussion.ForumScreens;
import com.ixrevio.doctorsapp.ui.discussion.GroupDiscussionActivity;
import com.ixrevio.doctorsapp.ui.discussion.GroupDiscussionTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import testing.AppTesting;

@RunWith(RobolectricTestRunner.class)
public class TopicPostCommentTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = ForumScreens.startBackend();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The doctor's own post "Flu shots this year", opened from its topic as the topic's list opens it. */
    public static TopicPostCommentActivity openPost() {
        GroupDiscussionActivity topic = GroupDiscussionTest.openTopic("Seasonal flu");
        until("the topic's posts", () -> shows(topic, "Flu shots this year"));
        row(topic, "Flu shots this year").performClick();
        TopicPostCommentActivity post = Robolectric.buildActivity(TopicPostCommentActivity.class, nextStarted(topic)).setup().get();
        until("the post's comments", () -> shown(post.getWindow().getDecorView(), "Older patients and pregnant women first.", true) != null
                && shown(post.getWindow().getDecorView(), "And health workers.", true) != null);
        return post;
    }

    static String comment(int id) {
        for (JsonObject c : rows("comments", "post_id", 1)) {
            if (c.get("id").getAsInt() == id) {
                return c.get("comment").getAsString();
            }
        }
        return null;
    }

    /** J36: a post shows its comments; a comment typed and sent is stored and listed. */
    @Test
    public void commentsThenANewOne() {
        TopicPostCommentActivity post = openPost();
        type(post, R.id.edText, "Check for egg allergy first.");
        click(post, R.id.ivSend);
        until("the comment stored", () -> rows("comments", "post_id", 1).size() == 3);
        until("the comment listed", () -> shown(post.getWindow().getDecorView(), "Check for egg allergy first.", true) != null);
    }

    /** J36: liking another doctor's comment is stored. */
    @Test
    public void likeAComment() {
        TopicPostCommentActivity post = openPost();
        row(shown(post.getWindow().getDecorView(), "Older patients and pregnant women first.", true)).findViewById(R.id.rb).performClick();
        until("the like stored", () -> rows("comment_likes", "comment_id", 1).size() == 1);
    }

    /** J35: the doctor deletes their own post from its menu after confirming; the screen closes. */
    @Test
    public void deleteOwnPost() {
        TopicPostCommentActivity post = openPost();
        shadowOf(post).clickMenuItem(R.id.menu_delete);
        confirm();
        until("the post deleted", () -> rows("posts", "id", 1).isEmpty());
        until("the screen closed", post::isFinishing);
    }

    /** J38: another doctor's comment can be copied, and reported with a reason. */
    @Test
    public void copyThenReportAComment() {
        TopicPostCommentActivity post = openPost();
        longPress(post, "Older patients and pregnant women first.");
        pickOption(post, post.getString(R.string.copy));
        ClipboardManager clipboard = (ClipboardManager) post.getSystemService(Context.CLIPBOARD_SERVICE);
        until("the comment copied", () -> clipboard.hasPrimaryClip()
                && clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("Older patients and pregnant women first."));
        longPress(post, "Older patients and pregnant women first.");
        pickOption(post, post.getString(R.string.report));
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.TextView) dialog.findViewById(R.id.etDescription)).setText("Not medical advice.");
        dialog.findViewById(R.id.btnSubmit).performClick();
        until("the report stored", () -> rows("reports", "content_id", 1).size() == 1);
        JsonObject report = rows("reports", "content_id", 1).get(0);
        assertEquals(1, report.get("content_type").getAsInt());
        assertEquals("Not medical advice.", report.get("description").getAsString());
    }

    /** J38: sharing the post hands a link to it to the system's share sheet. */
    @Test
    public void sharePostLink() {
        TopicPostCommentActivity post = openPost();
        click(post, R.id.llShare);
        android.content.Intent chooser = nextStarted(post);
        assertEquals(android.content.Intent.ACTION_CHOOSER, chooser.getAction());
        android.content.Intent send = chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT);
        String link = send.getStringExtra(android.content.Intent.EXTRA_TEXT);
        assertTrue(link, link.startsWith("http"));
    }
}
