/*
 * Exercises the post editor in both its modes: opened from a topic's action button it creates a
 * post, and opened from the menu of the doctor's own post it edits one. Each test drives an editor
 * built from the intent that the previous screen started. It then submits and waits for the
 * backend's posts table to change and for the editor to finish.
 */
package com.ixrevio.doctorsapp.ui.discussion.post;

import static com.ixrevio.doctorsapp.ui.discussion.ForumScreens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.AppTesting.click;
import static testing.AppTesting.nextStarted;
import static testing.AppTesting.type;
import static testing.AppTesting.until;

import backend.BackendServer;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.discussion.ForumScreens;
import com.ixrevio.doctorsapp.ui.discussion.GroupDiscussionActivity;
import com.ixrevio.doctorsapp.ui.discussion.GroupDiscussionTest;
import com.ixrevio.doctorsapp.ui.discussion.comment.TopicPostCommentActivity;
import com.ixrevio.doctorsapp.ui.discussion.comment.TopicPostCommentTest;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import testing.AppTesting;

@RunWith(RobolectricTestRunner.class)
public class CreateEditPostTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = ForumScreens.startBackend();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** J34: from a followed topic, a new post marked sensitive, with a picture from the gallery, is sent (an empty one is refused) and appears in the topic. */
    @Test
    public void newSensitivePostInTheTopic() throws Exception {
        GroupDiscussionActivity topic = GroupDiscussionTest.openTopic("Seasonal flu");
        until("the topic's posts", () -> shows(topic, "Flu shots this year"));
        click(topic, R.id.btnPostAction);
        CreateEditPostActivity editor = Robolectric.buildActivity(CreateEditPostActivity.class, nextStarted(topic)).setup().get();
        // Submitting before any text is typed must be refused with a toast; the later count of 2
        // posts confirms that no empty post got through.
        click(editor, R.id.btSubmit);
        until("the empty-text message", () -> editor.getString(R.string.please_enter_text).equals(ShadowToast.getTextOfLatestToast()));
        type(editor, R.id.etPostDesc, "Nasal spray vaccines for children");
        click(editor, R.id.ls_is_sensitive);
        // The image frame opens the photo picker.
        File picture = new File(editor.getCacheDir(), "spray.jpg");
        // Four bytes are enough for the file to exist and be picked; the test never checks their
        // content.
        Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        editor.binding.frameView.performClick();
        // Answers the picker that the frame click opened with the cached file.
        AppTesting.pick(editor, picture);
        // The second submit waits for imageFile, so the post is not sent before the form holds the
        // picture.
        until("the picture on the form", () -> editor.imageFile != null);
        click(editor, R.id.btSubmit);
        // Topic 1 held one post before, so 2 rows means the new post is stored; get(1) below is
        // that new row, added after the first.
        until("the post stored", () -> ForumScreens.rows("posts", "topic_id", 1).size() == 2);
        List<JsonObject> posts = ForumScreens.rows("posts", "topic_id", 1);
        JsonObject made = posts.get(1);
        assertEquals("Nasal spray vaccines for children", made.get("description").getAsString());
        assertEquals(1, made.get("is_sensitive").getAsInt());
        assertEquals(1, made.get("doctor_id").getAsInt());
        assertTrue(made.get("image").getAsString().matches("upload://IMG_\\d+\\.jpg"));
        until("the editor closed", editor::isFinishing);
    }

    /** J34: the doctor edits their own post from its menu: the editor opens filled, and the new text is stored. */
    @Test
    public void editOwnPost() {
        TopicPostCommentActivity post = TopicPostCommentTest.openPost();
        shadowOf(post).clickMenuItem(R.id.menu_edit);
        CreateEditPostActivity editor = Robolectric.buildActivity(CreateEditPostActivity.class, nextStarted(post)).setup().get();
        // The editor opens filled with the post's current description, which the edit then
        // replaces.
        assertEquals("Who should get the vaccine first?", ((TextView) editor.findViewById(R.id.etPostDesc)).getText().toString());
        type(editor, R.id.etPostDesc, "Who should get the flu vaccine first?");
        click(editor, R.id.btSubmit);
        // Rereads post 1 on each check until its description matches the edit.
        until("the edit stored", () -> "Who should get the flu vaccine first?".equals(ForumScreens.rows("posts", "id", 1).get(0).get("description").getAsString()));
        until("the editor closed", editor::isFinishing);
    }
}
