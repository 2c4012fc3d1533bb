/*
 * Runs the article screens against the local test backend: the home feed, an article's detail
 * screen with its comments, and a comment's reply thread. openFromFeed signs in, waits for the
 * feed's three articles, lays out the feed, taps the row with the given title and builds the
 * detail screen from the intent that tap started. addComment, addReply and the mention helper seed
 * the store before a screen loads, so the data arrives with the first fetch. layOut and commentRow
 * give lists a frame so their rows bind and can be tapped. Tests act through views or comment
 * option listeners, then poll with until for changes on the server and in the lists.
 */
package com.ixrevio.doctorsapp.ui.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;
import static testing.AppTesting.nextStarted;
import static testing.AppTesting.pickSuggestion;
import static testing.AppTesting.signIn;
import static testing.AppTesting.typeAtCaret;
import static testing.AppTesting.until;

import android.content.Intent;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.articlecomments.ArticleComments;
import com.ixrevio.doctorsapp.entities.articlecomments.Tags;
import com.ixrevio.doctorsapp.ui.discussion.ForumScreens;
import com.ixrevio.doctorsapp.ui.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.article.handlers.CommentOptionListener;
import app.article.handlers.CommentsAdapter;
import app.comments.CommentOption;
import timeline.TimelineAdapter;
import testing.AppTesting;

/** J19, J20, J21, J22, J23, J24: an article from the feed shows its comments; a comment with a mention, an own comment edited then deleted, a comment liked and unliked, a reply thread with a mention and a reaction to its comment, a translation, a report, a share link. */
@RunWith(RobolectricTestRunner.class)
public class ArticleTest {
    /**
     * Holds the store that is seeded before each screen opens and then read back for comments,
     * replies, likes and reports.
     */
    private BackendServer backend;

    @Before
    public void start() throws Exception {
        // Sign-in is not done here. openFromFeed signs in, because its intent is needed to build
        // Home.
        backend = AppTesting.startBackend();
    }

    @After
    public void stop() {
        backend.stop();
    }

    /** Signs in, waits for the feed and taps the row of the article titled so; returns the detail screen. */
    private DetailScreenActivity openFromFeed(String title) {
        // signIn returns the intent that Home is built with.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, signIn("doctor@example.com", "secret123")).setup().get();
        RecyclerView list = home.timeLineFragment.binding.rvFeed;
        until("the feed", () -> list.getAdapter().getItemCount() == 3);
        // Without a layout pass the list creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        layOut(list);
        int row = -1;
        // Finds the row whose title matches. If two titles match, the last one wins. If none
        // matches, row stays -1, no holder is found and the click that follows fails.
        for (int i = 0; i < 3; i++) {
            if (home.timeLineFragment.getTimelineItems().get(i).getArticleModel().getTitle().equals(title)) row = i;
        }
        TimelineAdapter.ArticleViewHolder holder = (TimelineAdapter.ArticleViewHolder) list.findViewHolderForAdapterPosition(row);
        holder.binding.cardView.performClick();
        Intent detail = nextStarted(home);
        return Robolectric.buildActivity(DetailScreenActivity.class, detail).setup().get();
    }

    /** Gives a list a screen-sized frame, as the device's layout pass does, so its rows bind. */
    static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    private void addComment(int articleId, int doctorId, String text) {
        JsonObject c = new JsonObject();
        // The id is the larger of the two tables' next ids, so ids are not reused between comments
        // and replies. For example, with next ids 4 and 6 the new row gets 6.
        c.addProperty("id", Math.max(backend.store.nextId("comments"), backend.store.nextId("replies")));
        c.addProperty("post_id", 0);
        c.addProperty("article_id", articleId);
        c.addProperty("doctor_id", doctorId);
        c.addProperty("comment", text);
        c.add("tags", new JsonArray());
        c.addProperty("created_at", "2024-05-06T10:00:00.000000Z");
        c.addProperty("edited_at", "");
        backend.store.table("comments").add(c);
    }

    private void addReply(int commentId, int doctorId, String text) {
        JsonObject c = new JsonObject();
        c.addProperty("id", Math.max(backend.store.nextId("comments"), backend.store.nextId("replies")));
        // A reply belongs to its comment through comment_id and has no article or post id of its
        // own.
        c.addProperty("comment_id", commentId);
        c.addProperty("doctor_id", doctorId);
        c.addProperty("comment", text);
        c.add("tags", new JsonArray());
        c.addProperty("created_at", "2024-05-06T11:00:00.000000Z");
        c.addProperty("edited_at", "");
        backend.store.table("replies").add(c);
    }

    @Test
    public void articleFromTheFeedShowsItsComments() {
        addComment(2, 2, "Good point about blood pressure.");
        addComment(2, 3, "Naps count too?");
        DetailScreenActivity detail = openFromFeed("Sleep and your heart");
        assertEquals("Sleep and your heart", detail.binding.tvStat4.getText().toString());
        // Both seeded comments belong to article 2, the one opened.
        until("the comments", () -> detail.adapter.getComments().size() == 2);
    }

    /** J19: a comment stamped by a server clock a minute ahead of the phone's reads as just posted, not as months old. */
    @Test
    public void commentFromAServerClockAheadReadsAsJustPosted() {
        addComment(2, 2, "Posted just now.");
        // Writes the server's timestamp form, with the microseconds fixed at zeros and a literal
        // Z, in UTC.
        java.text.SimpleDateFormat utc = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'.000000Z'");
        utc.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        // The timestamp is set 60000 ms after the phone's current time, so the age computed on the
        // phone comes out negative. The row must still read as just posted.
        backend.store.find("comments", "comment", "Posted just now.").addProperty("created_at", utc.format(new java.util.Date(System.currentTimeMillis() + 60000)));
        DetailScreenActivity detail = openFromFeed("Sleep and your heart");
        until("the comments", () -> detail.adapter.getComments().size() == 1);
        // commentCountText is the row's field that shows the comment's age.
        assertEquals(detail.getString(R.string.comment_moment_ago), commentRow(detail, 0).binding.commentCountText.getText().toString());
    }

    /** J19: an article with 14 comments shows 10, and the other 4 once the page is scrolled to the end of the list. */
    @Test
    public void scrollingToTheLastCommentLoadsTheNextPage() throws Exception {
        for (int i = 1; i <= 14; i++) addComment(2, 2, "Comment " + i);
        DetailScreenActivity detail = openFromFeed("Sleep and your heart");
        // The first page holds 10 of the 14 comments.
        until("the first page", () -> detail.adapter.getComments().size() == 10);
        androidx.core.widget.NestedScrollView page = detail.binding.nsvContent;
        // Scrolls to the content's full height, which the scroll view clamps to its furthest
        // position, the bottom.
        page.scrollTo(0, page.getChildAt(0).getHeight());
        // A device tells the tree's scroll listeners of a scroll when it draws the next frame; Robolectric
        // has no surface to draw on, so that step of the frame is taken here.
        java.lang.reflect.Method frame = android.view.ViewTreeObserver.class.getDeclaredMethod("dispatchOnScrollChanged");
        frame.setAccessible(true);
        frame.invoke(page.getViewTreeObserver());
        // 14 = the 10 of the first page plus the 4 of the second.
        until("the second page", () -> detail.adapter.getComments().size() == 14);
    }

    @Test
    public void commentWithAMentionReachesTheServerAndTheList() {
        addComment(1, 3, "Water or tea?");
        DetailScreenActivity detail = openFromFeed("Staying hydrated in summer");
        until("the comments", () -> detail.adapter.getComments().size() == 1);
        String text = "Ask @Dr. Bruno Leroy too";
        // Typing "@Bru" at the caret brings up the mention suggestions. Picking one replaces the
        // partial name with the doctor's full display name, as the assertion below shows.
        typeAtCaret(detail.binding.etComment, "Ask @Bru");
        pickSuggestion("Dr. Bruno Leroy");
        typeAtCaret(detail.binding.etComment, " too");
        assertEquals(text, detail.binding.etComment.getText().toString());
        detail.binding.ivIcon2.performClick();
        until("the new comment in the list", () -> detail.adapter.getComments().size() == 2);
        // The new comment is listed first, ahead of the older seeded one.
        assertEquals(text, detail.adapter.getComments().get(0).getComment());
        JsonObject saved = backend.store.find("comments", "comment", text);
        assertEquals(1, saved.get("article_id").getAsInt());
        JsonObject tag = saved.getAsJsonArray("tags").get(0).getAsJsonObject();
        assertEquals(2, tag.get("doctor_id").getAsInt());
        assertEquals(4, tag.get("start_index").getAsInt());
        // The mention starts at index 4, after "Ask ", and is 16 characters long, so it ends at 4
        // + 16 - 1 = 19. end_index is the index of the last character, not one past it.
        assertEquals(19, tag.get("end_index").getAsInt());
    }

    /** The new comment's mention is tagged up to its last character in the list, as on the server. */
    @Test
    public void aNewCommentsMentionEndsAtItsLastCharacter() {
        DetailScreenActivity detail = openFromFeed("Staying hydrated in summer");
        typeAtCaret(detail.binding.etComment, "Ask @Bru");
        pickSuggestion("Dr. Bruno Leroy");
        detail.binding.ivIcon2.performClick();
        until("the new comment in the list", () -> detail.adapter.getComments().size() == 1);
        // The list's copy of each tag carries the same inclusive end, 19, that the server stores.
        for (Tags tag : detail.adapter.getComments().get(0).getTags()) assertEquals(19, tag.getEndIndex());
    }

    /** The row of the comment at this position, after a layout pass binds it. */
    private static CommentsAdapter.CommentViewHolder commentRow(DetailScreenActivity detail, int position) {
        // Lays the comments list out first, since a row has no holder until a layout pass binds
        // it.
        layOut(detail.binding.rvComments);
        return (CommentsAdapter.CommentViewHolder) detail.binding.rvComments.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void ownCommentIsEditedThenDeletedThroughItsOptions() {
        addComment(1, 1, "Drink water often.");
        DetailScreenActivity detail = openFromFeed("Staying hydrated in summer");
        until("the comments", () -> detail.adapter.getComments().size() == 1);
        // A long press opens the options sheet, and pickOption taps the option with the given
        // label.
        commentRow(detail, 0).binding.cardView.performLongClick();
        ForumScreens.pickOption(detail, detail.getString(R.string.edit));
        until("the comment in the field", () -> "Drink water often.".equals(detail.binding.etComment.getText().toString()));
        detail.binding.etComment.setText("Drink water often, even in winter.");
        detail.binding.ivIcon2.performClick();
        until("the edit in the list", () -> "Drink water often, even in winter.".equals(detail.adapter.getComments().get(0).getComment()));
        JsonObject saved = backend.store.find("comments", "article_id", "1");
        assertEquals("Drink water often, even in winter.", saved.get("comment").getAsString());
        // The field is cleared once the edit has been sent.
        assertEquals("", detail.binding.etComment.getText().toString());

        // The first options sheet must be gone before the second long press, so pickOption acts on
        // the new sheet.
        until("the options sheet gone", () -> ForumScreens.sheet(detail) == null);
        commentRow(detail, 0).binding.cardView.performLongClick();
        ForumScreens.pickOption(detail, detail.getString(R.string.delete));
        until("the comment gone from the list", () -> detail.adapter.getComments().isEmpty());
        assertNull(backend.store.find("comments", "article_id", "1"));
    }

    /** Tags Dr. Bruno Leroy (id 2) at 4..19 in the stored comment or reply of this text, as the server stores a mention. */
    private void mentionBruno(String table, String text) {
        JsonObject tag = new JsonObject();
        tag.addProperty("doctor_id", 2);
        tag.addProperty("start_index", 4);
        tag.addProperty("end_index", 19);
        backend.store.find(table, "comment", text).getAsJsonArray("tags").add(tag);
    }

    /** An own comment with a mention, edited on the article screen, keeps the mention's tag where the server stores it. */
    @Test
    public void ownCommentWithAMentionKeepsItsTagWhenEdited() {
        addComment(1, 1, "Ask @Dr. Bruno Leroy.");
        mentionBruno("comments", "Ask @Dr. Bruno Leroy.");
        DetailScreenActivity detail = openFromFeed("Staying hydrated in summer");
        until("the comments", () -> detail.adapter.getComments().size() == 1);
        commentRow(detail, 0).binding.cardView.performLongClick();
        ForumScreens.pickOption(detail, detail.getString(R.string.edit));
        until("the comment in the field", () -> "Ask @Dr. Bruno Leroy.".equals(detail.binding.etComment.getText().toString()));
        // Text is appended after the mention, so the characters before it are unchanged and its
        // tag must stay at 4 to 19.
        typeAtCaret(detail.binding.etComment, " He knows.");
        detail.binding.ivIcon2.performClick();
        until("the edit in the list", () -> "Ask @Dr. Bruno Leroy. He knows.".equals(detail.adapter.getComments().get(0).getComment()));
        Tags tag = detail.adapter.getComments().get(0).getTags().get(0);
        assertEquals(4, tag.getStartIndex());
        assertEquals(19, tag.getEndIndex());
    }

    /** An own reply with a mention, edited under its comment on the article screen, keeps the mention's tag where the server stores it. */
    @Test
    public void ownReplyWithAMentionKeepsItsTagWhenEditedOnTheArticle() {
        addComment(2, 2, "Does caffeine matter?");
        // The reply is by doctor 1, the signed-in doctor, so the edit option is offered for it.
        addReply(backend.store.find("comments", "comment", "Does caffeine matter?").get("id").getAsInt(), 1, "Ask @Dr. Bruno Leroy.");
        mentionBruno("replies", "Ask @Dr. Bruno Leroy.");
        DetailScreenActivity detail = openFromFeed("Sleep and your heart");
        until("the comment", () -> detail.adapter.getComments().size() == 1);
        // The reply is shown nested under its comment, so the comments list is laid out before the
        // reply's text can be long-pressed.
        layOut(detail.binding.rvComments);
        ForumScreens.longPress(detail, "Ask @Dr. Bruno Leroy.");
        ForumScreens.pickOption(detail, detail.getString(R.string.edit));
        until("the reply in the field", () -> "Ask @Dr. Bruno Leroy.".equals(detail.binding.etComment.getText().toString()));
        typeAtCaret(detail.binding.etComment, " He knows.");
        detail.binding.ivIcon2.performClick();
        until("the edit under the comment", () -> "Ask @Dr. Bruno Leroy. He knows.".equals(detail.adapter.getComments().get(0).getReplies().get(0).getComment()));
        Tags tag = detail.adapter.getComments().get(0).getReplies().get(0).getTags().get(0);
        assertEquals(4, tag.getStartIndex());
        assertEquals(19, tag.getEndIndex());
    }

    @Test
    public void likingACommentCountsOnTheServerAndTheRow() {
        addComment(2, 3, "Naps count too?");
        DetailScreenActivity detail = openFromFeed("Sleep and your heart");
        until("the comments", () -> detail.adapter.getComments().size() == 1);
        CommentsAdapter.CommentViewHolder row = commentRow(detail, 0);
        // A tap on reactButton likes the comment. The server stores one like, and the row's count
        // goes up.
        row.binding.reactButton.performClick();
        until("the like on the server", () -> backend.store.table("comment_likes").size() == 1);
        JsonObject like = backend.store.table("comment_likes").get(0).getAsJsonObject();
        assertEquals(detail.adapter.getComments().get(0).getId(), like.get("comment_id").getAsInt());
        assertEquals(1, like.get("doctor_id").getAsInt());
        assertEquals(1, detail.adapter.getComments().get(0).getLikesCount());
        // The button's text shows the row's like count.
        assertEquals("1", row.binding.reactButton.getText().toString());

        // A second tap takes the like back.
        commentRow(detail, 0).binding.reactButton.performClick();
        until("the like gone from the server", () -> backend.store.table("comment_likes").size() == 0);
        assertEquals(0, detail.adapter.getComments().get(0).getLikesCount());
        assertEquals("0", commentRow(detail, 0).binding.reactButton.getText().toString());
    }

    @Test
    public void reactingToTheCommentAtopItsThreadLikesThatComment() {
        addComment(2, 3, "Naps count too?");
        addComment(2, 2, "Does caffeine matter?");
        int commentId = backend.store.find("comments", "comment", "Does caffeine matter?").get("id").getAsInt(); // not the doctor's id, 1
        addReply(commentId, 3, "Yes, after noon.");
        DetailScreenActivity detail = openFromFeed("Sleep and your heart");
        until("the comments", () -> detail.adapter.getComments().size() == 2);
        // The order of the two comments is not assumed. The row of the commented one is picked by
        // its id.
        int row = detail.adapter.getComments().get(0).getId() == commentId ? 0 : 1;
        commentRow(detail, row).binding.cardView.performClick();
        ArticleReplyActivity thread = Robolectric.buildActivity(ArticleReplyActivity.class, nextStarted(detail)).setup().get();
        until("the reply in the thread", () -> thread.adapter.items.size() == 1);
        // Idling runs the work posted on the main looper, so the empty layout has been hidden
        // before it is checked.
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, thread.binding.layoutEmpty.getRoot().getVisibility());

        // The reaction button at the head of the thread likes the parent comment, not a reply.
        thread.binding.btnReaction.performClick();
        until("the like on the server", () -> backend.store.table("comment_likes").size() == 1);
        JsonObject like = backend.store.table("comment_likes").get(0).getAsJsonObject();
        assertEquals(commentId, like.get("comment_id").getAsInt());
        assertEquals(1, like.get("doctor_id").getAsInt());
        assertEquals("1", thread.binding.btnReaction.getText().toString());
    }

    /** J21: a thread of 13 replies shows 10, and the other 3 once the page is scrolled to the end of the replies, also when the article comes in after the first page. */
    @Test
    public void scrollingToTheLastReplyLoadsTheNextPage() throws Exception {
        addComment(2, 2, "Does caffeine matter?");
        int commentId = backend.store.find("comments", "comment", "Does caffeine matter?").get("id").getAsInt();
        // Thirteen replies: a first page of 10 and a second page of 3.
        for (int i = 1; i <= 13; i++) addReply(commentId, 3, "Reply " + i);
        DetailScreenActivity detail = openFromFeed("Sleep and your heart");
        until("the comment", () -> detail.adapter.getComments().size() == 1);
        commentRow(detail, 0).binding.cardView.performClick();
        // The back end answers the first page of replies before the article.
        backend.hold("POST doctor/detail_article");
        ArticleReplyActivity thread = Robolectric.buildActivity(ArticleReplyActivity.class, nextStarted(detail)).setup().get();
        until("the first page", () -> thread.adapter.items.size() == 10);
        backend.release("POST doctor/detail_article");
        until("the article", () -> thread.binding.tvArticleTitle.getText().toString().equals("Sleep and your heart"));
        androidx.core.widget.NestedScrollView page = thread.binding.nestedScrollView;
        // Waits until the content is taller than the page. Before that the page cannot scroll, and
        // no next page would be asked for.
        until("the replies laid out in the page", () -> page.getChildAt(0).getHeight() > page.getHeight());
        page.scrollTo(0, page.getChildAt(0).getHeight());
        // As in scrollingToTheLastCommentLoadsTheNextPage: the frame's step that tells the tree's scroll listeners.
        java.lang.reflect.Method frame = android.view.ViewTreeObserver.class.getDeclaredMethod("dispatchOnScrollChanged");
        frame.setAccessible(true);
        frame.invoke(page.getViewTreeObserver());
        // 13 = the 10 of the first page plus the 3 of the second.
        until("the second page", () -> thread.adapter.items.size() == 13);
    }

    @Test
    public void aCommentIsTranslatedThenReported() {
        addComment(3, 2, "\u041f\u0440\u0438\u0432\u0435\u0442");
        DetailScreenActivity detail = openFromFeed("Hand washing basics");
        until("the comments", () -> detail.adapter.getComments().size() == 1);
        ArticleComments comment = detail.adapter.getComments().get(0);
        new CommentOptionListener(0, comment, detail).invoke(new CommentOption.TranslateOption("", null, 0));
        // The backend's translation is the original text prefixed with "[en] ", so the expected
        // value is built from the comment itself.
        until("the translation", () -> ("[en] " + comment.getComment()).equals(comment.getCommentTranslation().translatedContent));

        new CommentOptionListener(0, comment, detail).invoke(new CommentOption.ReportOption("", null, 0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.etDescription)).setText("Not in English");
        dialog.findViewById(R.id.btnSubmit).performClick();
        until("the report on the server", () -> backend.store.table("reports").size() == 1);
        JsonObject report = backend.store.table("reports").get(0).getAsJsonObject();
        assertEquals(comment.getId(), report.get("content_id").getAsInt());
        // content_type 1 marks a reported comment.
        assertEquals(1, report.get("content_type").getAsInt());
    }

    @Test
    public void aReplyInTheCommentsThreadReachesTheServerAndTheThread() {
        addComment(2, 2, "Does caffeine matter?");
        DetailScreenActivity detail = openFromFeed("Sleep and your heart");
        until("the comments", () -> detail.adapter.getComments().size() == 1);
        ArticleComments comment = detail.adapter.getComments().get(0);
        // The reply option starts the comment's thread screen, built next from the started intent.
        new CommentOptionListener(0, comment, detail).invoke(new CommentOption.ReplyOption("", null, 0));
        ArticleReplyActivity thread = Robolectric.buildActivity(ArticleReplyActivity.class, nextStarted(detail)).setup().get();
        // A new thread shows its empty layout before any reply is sent.
        until("the empty thread", () -> thread.binding.layoutEmpty.getRoot().getVisibility() == View.VISIBLE);
        typeAtCaret(thread.binding.edText, "Yes, after noon, says @Bru");
        pickSuggestion("Dr. Bruno Leroy");
        String text = "Yes, after noon, says @Dr. Bruno Leroy";
        thread.binding.ivSend.performClick();
        until("the reply in the thread", () -> thread.adapter.items.size() == 1);
        assertEquals(text, thread.adapter.items.get(0).getComment());
        JsonObject saved = backend.store.find("replies", "comment", text);
        assertEquals(comment.getId(), saved.get("comment_id").getAsInt());
        JsonObject tag = saved.getAsJsonArray("tags").get(0).getAsJsonObject();
        assertEquals(2, tag.get("doctor_id").getAsInt());
        // "Yes, after noon, says " is 22 characters long, so the @ sits at index 22.
        assertEquals(22, tag.get("start_index").getAsInt());
    }

    /** An own reply with a mention, edited in the thread, keeps the mention's tag where the server stores it. */
    @Test
    public void ownReplyWithAMentionIsEditedInTheThread() {
        addComment(2, 2, "Does caffeine matter?");
        int commentId = backend.store.find("comments", "comment", "Does caffeine matter?").get("id").getAsInt();
        addReply(commentId, 1, "Ask @Dr. Bruno Leroy.");
        mentionBruno("replies", "Ask @Dr. Bruno Leroy.");
        DetailScreenActivity detail = openFromFeed("Sleep and your heart");
        until("the comment", () -> detail.adapter.getComments().size() == 1);
        commentRow(detail, 0).binding.cardView.performClick();
        ArticleReplyActivity thread = Robolectric.buildActivity(ArticleReplyActivity.class, nextStarted(detail)).setup().get();
        until("the reply in the thread", () -> thread.adapter.items.size() == 1);
        // The thread's replies are laid out so the long press can find the reply's row.
        layOut(thread.binding.rvReplies);
        ForumScreens.longPress(thread, "Ask @Dr. Bruno Leroy.");
        ForumScreens.pickOption(thread, thread.getString(R.string.edit));
        until("the reply in the field", () -> "Ask @Dr. Bruno Leroy.".equals(thread.binding.edText.getText().toString()));
        typeAtCaret(thread.binding.edText, " He knows.");
        thread.binding.ivSend.performClick();
        String edited = "Ask @Dr. Bruno Leroy. He knows.";
        until("the edit in the thread", () -> edited.equals(thread.adapter.items.get(0).getComment()));
        // After the edit, the server and the thread both keep the mention's end at 19, since the
        // appended text comes after it.
        assertEquals(19, backend.store.find("replies", "comment", edited).getAsJsonArray("tags").get(0).getAsJsonObject().get("end_index").getAsInt());
        assertEquals(19, thread.adapter.items.get(0).getTags().get(0).getEndIndex());
    }

    @Test
    public void sharingAnArticleOffersItsLink() {
        DetailScreenActivity detail = openFromFeed("Sleep and your heart");
        // btnSubmit is the detail screen's share button, and it starts a chooser.
        detail.binding.btnSubmit.performClick();
        Intent chooser = nextStarted(detail);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent under EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String link = send.getStringExtra(Intent.EXTRA_TEXT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The short link opens the article it was made for.
        android.net.Uri deepLink = FirebaseDynamicLinks.getInstance().getDynamicLink(android.net.Uri.parse(link)).getResult().getLink();
        // Article 2 is the article that was opened and shared.
        assertEquals("2", deepLink.getQueryParameter("articleId"));
    }
}
