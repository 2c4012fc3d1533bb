/*
 * Covers three refusals of the article detail screen, run against the local test backend with a
 * doctor signed in. Each test opens the screen with only an article id and polls with until,
 * because loading and sending happen asynchronously. The outcomes are read from toasts, from the
 * latest dialog and from the sizes of the store's tables.
 */
package com.ixrevio.doctorsapp.ui.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static testing.AppTesting.signIn;
import static testing.AppTesting.until;

import android.content.Intent;

import backend.BackendServer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.articlecomments.ArticleComments;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.article.handlers.CommentOptionListener;
import app.comments.CommentOption;
import testing.AppTesting;

/** What the article screen refuses: a blank comment, a second report of the same comment, an article gone from the server. */
@RunWith(RobolectricTestRunner.class)
public class ArticleRulesTest {
    /**
     * Holds the store whose comments and reports tables are seeded and counted.
     */
    private BackendServer backend;

    @Before
    public void start() throws Exception {
        backend = AppTesting.startBackend();
        signIn("doctor@example.com", "secret123");
    }

    @After
    public void stop() {
        backend.stop();
    }

    /** The article screen as a notification opens it: by id alone. */
    private static DetailScreenActivity open(String articleId) {
        // setup() runs the whole lifecycle, so the screen has started its loads when it is
        // returned. The tests still poll for the results.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailScreenActivity.class).putExtra("articleId", articleId);
        return Robolectric.buildActivity(DetailScreenActivity.class, intent).setup().get();
    }

    @Test
    public void aBlankCommentIsNotSent() {
        DetailScreenActivity detail = open("1");
        until("the article", () -> "Staying hydrated in summer".contentEquals(detail.binding.tvStat4.getText()));
        // The comments are counted before the attempt, so the final assertion shows that nothing
        // was added, whatever the seed data holds.
        int before = backend.store.table("comments").size();
        detail.binding.etComment.setText("   ");
        detail.binding.ivIcon2.performClick();
        // The validation toast shows that the send click was handled, and only then is the comment
        // count compared.
        until("the form's message", () -> detail.getString(R.string.comment_validation).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, backend.store.table("comments").size());
    }

    @Test
    public void aCommentAlreadyReportedIsNotReportedAgain() {
        // Seeds comment 10 on article 1, written by doctor 2, with no tags, so the signed-in
        // doctor is not its author.
        JsonObject c = new JsonObject();
        c.addProperty("id", 10);
        c.addProperty("post_id", 0);
        c.addProperty("article_id", 1);
        c.addProperty("doctor_id", 2);
        c.addProperty("comment", "Buy my supplements");
        c.add("tags", new JsonArray());
        c.addProperty("created_at", "2024-05-06T10:00:00.000000Z");
        c.addProperty("edited_at", "");
        backend.store.table("comments").add(c);
        // Seeds a report by doctor 1, the signed-in doctor, of content type 1, a comment, with id
        // 10. The screen is then expected to mark that comment as reported.
        JsonObject report = new JsonObject();
        report.addProperty("content_type", 1);
        report.addProperty("content_id", 10);
        report.addProperty("description", "Spam");
        report.addProperty("reported_by", 1);
        report.addProperty("block_user", 0);
        backend.store.table("reports").add(report);

        DetailScreenActivity detail = open("1");
        until("the comments", () -> detail.adapter != null && detail.adapter.getComments().size() == 1);
        ArticleComments comment = detail.adapter.getComments().get(0);
        // The loaded comment carries isReported 1 from the server.
        assertEquals(1, comment.isReported());
        // Invokes the report option through the comment's listener, as the options sheet would.
        new CommentOptionListener(0, comment, detail).invoke(new CommentOption.ReportOption("", null, 0));
        until("the message", () -> detail.getString(R.string.content_already_reported).equals(ShadowToast.getTextOfLatestToast()));
        android.app.Dialog latest = ShadowDialog.getLatestDialog();
        // Passes either when no dialog exists or when the latest dialog has no report description
        // field, meaning the report form never opened.
        assertNull(latest == null ? null : latest.findViewById(R.id.etDescription));
        // Only the seeded report exists, so nothing new was sent.
        assertEquals(1, backend.store.table("reports").size());
    }

    @Test
    public void anArticleNoLongerOnTheServerShowsTheServersMessage() {
        // Article 99 is not in the store, so the server answers with a message and the screen
        // shows it as a toast.
        DetailScreenActivity detail = open("99");
        until("the server's message", () -> "This article is no longer available.".equals(ShadowToast.getTextOfLatestToast()));
    }
}
