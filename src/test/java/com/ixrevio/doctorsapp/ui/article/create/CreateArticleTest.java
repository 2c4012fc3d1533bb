package com.ixrevio.doctorsapp.ui.article.create;

import static org.junit.Assert.assertEquals;
import static testing.AppTesting.nextStarted;
import static testing.AppTesting.signIn;
import static testing.AppTesting.until;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import backend.BackendServer;

import com.google.gson.JsonObject;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.home.HomeActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testing.AppTesting;

/** J25: an article written with two images and posted now reaches the server and the home feed; the form's refusals. */
@RunWith(RobolectricTestRunner.class)
public class CreateArticleTest {
    private BackendServer backend;

    @Before
    public void start() throws Exception {
        backend = AppTesting.startBackend();
    }

    @After
    public void stop() {
        backend.stop();
    }

    private static Uri image(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), new byte[] {(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xd9});
        return Uri.fromFile(file);
    }

    @Test
    public void articleWithTwoImagesPostedNowAppearsInTheFeed() throws Exception {
        Intent home = signIn("doctor@example.com", "secret123");
        HomeActivity start = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        start.timeLineFragment.binding.fabOptions.performClick();
        start.timeLineFragment.binding.fabCreateArticle.performClick();
        CreateArticleActivity create = Robolectric.buildActivity(CreateArticleActivity.class, nextStarted(start)).setup().get();
        // What the image picker hands back, twice.
        create.onImageSelected(image("first.jpg"), null);
        create.onImageSelected(image("second.jpg"), null);
        AppTesting.type(create, R.id.edt_article_title, "Sun and skin");
        AppTesting.type(create, R.id.edt_article_content, "Use sunscreen every day.");
        AppTesting.click(create, R.id.btSubmit);
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        choice.getListView().performItemClick(null, 1, 1);
        choice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until("the article on the server", () -> backend.store.table("articles").size() == 4);
        JsonObject saved = backend.store.find("articles", "title", "Sun and skin");
        assertEquals(2, saved.getAsJsonArray("images").size());
        assertEquals(0, saved.get("is_draft").getAsInt());
        until("the screen to close", create::isFinishing);

        HomeActivity feed = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        until("the feed", () -> feed.timeLineFragment.getTimelineItems().size() == 4);
        assertEquals("Sun and skin", feed.timeLineFragment.getTimelineItems().get(0).getArticleModel().getTitle());
    }

    @Test
    public void theFormAsksForATitleThenAnImageAndSendsNothing() {
        signIn("doctor@example.com", "secret123");
        CreateArticleActivity create = Robolectric.buildActivity(CreateArticleActivity.class).setup().get();
        AppTesting.type(create, R.id.edt_article_content, "Use sunscreen every day.");
        AppTesting.click(create, R.id.btSubmit);
        until("the title message", () -> create.getString(R.string.err_article_title_required).equals(ShadowToast.getTextOfLatestToast()));
        AppTesting.type(create, R.id.edt_article_title, "Sun and skin");
        AppTesting.click(create, R.id.btSubmit);
        until("the image message", () -> create.getString(R.string.err_article_image_required).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, backend.store.table("articles").size());
    }
}
