package com.ixrevio.doctorsapp.ui.discussion.comment;

import static com.ixrevio.doctorsapp.ui.discussion.ForumScreens.confirm;
import static com.ixrevio.doctorsapp.ui.discussion.ForumScreens.longPress;
import static com.ixrevio.doctorsapp.ui.discussion.ForumScreens.pickOption;
import static com.ixrevio.doctorsapp.ui.discussion.ForumScreens.row;
import static com.ixrevio.doctorsapp.ui.discussion.ForumScreens.rows;
import static com.ixrevio.doctorsapp.ui.discussion.ForumScreens.sheet;
import static com.ixrevio.doctorsapp.ui.discussion.ForumScreens.shown;
import static com.ixrevio.doctorsapp.ui.discussion.ForumScreens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.AppTesting.click;
import static testing.AppTesting.nextStarted;
import static testing.AppTesting.pickSuggestion;
import static testing.AppTesting.typeAtCaret;
import static testing.AppTesting.until;

import backend.BackendServer;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.Menu;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import testing.AppTesting;

/** On a tall screen, so that the rows the tests look for are all in view. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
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
        TopicPostCommentActivity post = open("Flu shots this year");
        RecyclerView list = post.findViewById(R.id.rvCommentList);
        until("the post's comments", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2
                && shown(post.getWindow().getDecorView(), "Older patients and pregnant women first.", true) != null);
        return post;
    }

    /** A post of the followed topic "Seasonal flu", opened from the topic's list as a user opens it. */
    static TopicPostCommentActivity open(String title) {
        GroupDiscussionActivity topic = GroupDiscussionTest.openTopic("Seasonal flu");
        until("the topic's posts", () -> shows(topic, title));
        row(topic, title).performClick();
        return Robolectric.buildActivity(TopicPostCommentActivity.class, nextStarted(topic)).setup().get();
    }

    /** Adds a comment to the server's store, as if written earlier. */
    static JsonObject addComment(int postId, int doctorId, String text) {
        JsonObject c = new JsonObject();
        c.addProperty("id", Math.max(ForumScreens.store.nextId("comments"), ForumScreens.store.nextId("replies")));
        c.addProperty("post_id", postId);
        c.addProperty("doctor_id", doctorId);
        c.addProperty("comment", text);
        c.add("tags", new JsonArray());
        c.addProperty("created_at", "2024-05-02T13:00:00.000000Z");
        c.addProperty("edited_at", "");
        ForumScreens.store.table("comments").add(c);
        return c;
    }

    /** Dr. Bruno Leroy's post in Russian in the followed topic, with a comment of his in Russian, opened from the topic. */
    static TopicPostCommentActivity openBrunosPost() {
        JsonObject p = new JsonObject();
        p.addProperty("id", ForumScreens.store.nextId("posts"));
        p.addProperty("topic_id", 1);
        p.addProperty("doctor_id", 2);
        p.addProperty("title", "A sore arm");
        p.addProperty("description", "\u0411\u043e\u043b\u0438\u0442 \u0440\u0443\u043a\u0430.");
        p.addProperty("is_sensitive", 0);
        p.addProperty("created_at", "2024-05-03T09:00:00.000000Z");
        ForumScreens.store.table("posts").add(p);
        addComment(p.get("id").getAsInt(), 2, BRUNO_COMMENT);
        TopicPostCommentActivity post = open("A sore arm");
        // Shown only once the post's detail, then its comments, have come back.
        until("the post's comment", () -> shown(post.getWindow().getDecorView(), BRUNO_COMMENT, true) != null);
        return post;
    }

    static final String BRUNO_COMMENT = "\u042d\u0442\u043e \u043f\u0440\u043e\u0439\u0434\u0451\u0442.";

    static String comment(int id) {
        for (JsonObject c : rows("comments", "post_id", 1)) {
            if (c.get("id").getAsInt() == id) {
                return c.get("comment").getAsString();
            }
        }
        return null;
    }

    /**
     * J36: a post shows its comments; a comment typed with two colleagues picked by @mentions is stored with their tags
     * and listed.
     */
    @Test
    public void commentsThenANewOne() {
        TopicPostCommentActivity post = openPost();
        TextView field = post.findViewById(R.id.edText);
        typeAtCaret(field, "Ask @Bru");
        pickSuggestion("Dr. Bruno Leroy");
        typeAtCaret(field, " and @Chl");
        pickSuggestion("Dr. Chloe Bernard");
        typeAtCaret(field, " about egg allergy.");
        String text = "Ask @Dr. Bruno Leroy and @Dr. Chloe Bernard about egg allergy.";
        click(post, R.id.ivSend);
        until("the comment stored", () -> rows("comments", "post_id", 1).size() == 3);
        JsonArray tags = ForumScreens.store.find("comments", "comment", text).getAsJsonArray("tags");
        assertEquals(2, tags.size());
        JsonObject bruno = tags.get(0).getAsJsonObject();
        assertEquals(2, bruno.get("doctor_id").getAsInt());
        assertEquals(4, bruno.get("start_index").getAsInt());
        assertEquals(19, bruno.get("end_index").getAsInt());
        JsonObject chloe = tags.get(1).getAsJsonObject();
        assertEquals(3, chloe.get("doctor_id").getAsInt());
        assertEquals(25, chloe.get("start_index").getAsInt());
        assertEquals(42, chloe.get("end_index").getAsInt());
        until("the comment listed", () -> shown(post.getWindow().getDecorView(), text, true) != null);
    }

    /** J36: a word typed in front of a picked @mention moves the mention's tag by the word's length. */
    @Test
    public void aWordTypedBeforeAMentionMovesItsTag() {
        TopicPostCommentActivity post = openPost();
        EditText field = post.findViewById(R.id.edText);
        typeAtCaret(field, "Ask @Bru");
        pickSuggestion("Dr. Bruno Leroy");
        field.setSelection(0);
        typeAtCaret(field, "Please ");
        click(post, R.id.ivSend);
        until("the comment stored", () -> rows("comments", "post_id", 1).size() == 3);
        JsonObject bruno = ForumScreens.store.find("comments", "comment", "Please Ask @Dr. Bruno Leroy").getAsJsonArray("tags").get(0).getAsJsonObject();
        assertEquals(11, bruno.get("start_index").getAsInt());
        assertEquals(26, bruno.get("end_index").getAsInt());
    }

    /** J36: a post with 14 comments lists 10, and the other 4 once the list is scrolled to its end. */
    @Test
    public void scrollingTheCommentsLoadsTheNextPage() {
        for (int i = 1; i <= 12; i++) addComment(1, 2, "Comment " + i);
        TopicPostCommentActivity post = open("Flu shots this year");
        RecyclerView list = post.findViewById(R.id.rvCommentList);
        until("the first page", () -> list.getAdapter().getItemCount() == 10);
        until("the second page", () -> {
            list.scrollBy(0, 1000);
            return list.getAdapter().getItemCount() == 14;
        });
    }

    /** J36: liking another doctor's comment is stored. */
    @Test
    public void likeAComment() {
        TopicPostCommentActivity post = openPost();
        row(shown(post.getWindow().getDecorView(), "Older patients and pregnant women first.", true)).findViewById(R.id.rb).performClick();
        until("the like stored", () -> rows("comment_likes", "comment_id", 1).size() == 1);
    }

    /**
     * J36: the doctor edits a comment of theirs that mentions a colleague, then deletes it, through its options. The
     * mention goes back to the server where it was, as the edit rebuilds it from the comment's tags.
     */
    @Test
    public void editThenDeleteOwnComment() {
        JsonObject mine = addComment(1, 1, "Ask @Dr. Bruno Leroy too.");
        JsonObject tag = new JsonObject();
        tag.addProperty("doctor_id", 2);
        tag.addProperty("start_index", 4);
        tag.addProperty("end_index", 19);
        mine.getAsJsonArray("tags").add(tag);
        int id = mine.get("id").getAsInt();
        TopicPostCommentActivity post = openPost();
        RecyclerView list = post.findViewById(R.id.rvCommentList);
        TextView field = post.findViewById(R.id.edText);
        until("the comment listed", () -> shown(list, "Ask @Dr. Bruno Leroy too.", true) != null);
        longPress(post, "Ask @Dr. Bruno Leroy too.");
        pickOption(post, post.getString(R.string.edit));
        until("the comment in the field", () -> "Ask @Dr. Bruno Leroy too.".equals(field.getText().toString()) && sheet(post) == null);
        // Typed at the caret, which the field puts after the text.
        field.getEditableText().append(" He runs the clinic.");
        click(post, R.id.ivSend);
        String edited = "Ask @Dr. Bruno Leroy too. He runs the clinic.";
        until("the edit stored", () -> edited.equals(comment(id)));
        JsonArray tags = ForumScreens.store.byId("comments", id).getAsJsonArray("tags");
        assertEquals(1, tags.size());
        assertEquals(tag, tags.get(0));
        // The field empties, and the row shows the edit, only once the app has the server's answer; until then the
        // edited text is still in the field, where a long press would open no options.
        until("the edit listed", () -> field.length() == 0 && shown(list, edited, true) != null);
        int count = list.getAdapter().getItemCount();
        longPress(post, edited);
        pickOption(post, post.getString(R.string.delete));
        until("the comment deleted", () -> comment(id) == null);
        until("the comment unlisted", () -> list.getAdapter().getItemCount() == count - 1 && shown(list, edited, true) == null);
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

    /** J38: another doctor's post is shown translated into the app's language on request, and in the original again. */
    @Test
    public void translateAPostThenSeeOriginal() {
        TopicPostCommentActivity post = openBrunosPost();
        TextView description = post.findViewById(R.id.tvPostDescription);
        TextView toggle = post.findViewById(R.id.translateTxt);
        String original = description.getText().toString();
        assertEquals(post.getString(R.string.see_translation), toggle.getText().toString());
        toggle.performClick();
        until("the translation shown", () -> ("[en] " + original).equals(description.getText().toString()));
        assertEquals(post.getString(R.string.see_original), toggle.getText().toString());
        toggle.performClick();
        assertEquals(original, description.getText().toString());
        assertEquals(post.getString(R.string.see_translation), toggle.getText().toString());
    }

    /** J38: another doctor's comment is translated from its options, whose option then offers the original again. */
    @Test
    public void translateACommentThenSeeOriginal() {
        TopicPostCommentActivity post = openBrunosPost();
        RecyclerView list = post.findViewById(R.id.rvCommentList);
        longPress(post, BRUNO_COMMENT);
        pickOption(post, post.getString(R.string.translate));
        until("the translation shown", () -> shown(list, "[en] " + BRUNO_COMMENT, false) != null);
        longPress(post, "[en] " + BRUNO_COMMENT);
        pickOption(post, post.getString(R.string.see_original));
        until("the original shown", () -> shown(list, BRUNO_COMMENT, false) != null);
    }

    /** J38: another doctor's post offers only Report in its menu; a report needs a reason, and is stored with it. */
    @Test
    public void reportAnotherDoctorsPost() {
        TopicPostCommentActivity post = openBrunosPost();
        Menu menu = post.getMenu();
        assertTrue(menu.findItem(R.id.menu_report).isVisible());
        assertFalse(menu.findItem(R.id.menu_delete).isVisible());
        shadowOf(post).clickMenuItem(R.id.menu_report);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnSubmit).performClick();
        until("the prompt for a reason", () -> post.getString(R.string.please_enter_report_description).equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) dialog.findViewById(R.id.etDescription)).setText("Not medical advice.");
        dialog.findViewById(R.id.btnSubmit).performClick();
        until("the report stored", () -> rows("reports", "content_type", 3).size() == 1);
        JsonObject report = rows("reports", "content_type", 3).get(0);
        assertEquals(post.post.getId(), report.get("content_id").getAsInt());
        assertEquals("Not medical advice.", report.get("description").getAsString());
        until("the report dialog closed", () -> !dialog.isShowing());
    }
}
