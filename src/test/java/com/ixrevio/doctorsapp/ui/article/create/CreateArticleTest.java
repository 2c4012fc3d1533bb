/*
 * Drives the article-creation screen against a local backend that is started fresh for each test
 * and stopped after it. The first test opens the form from the home screen's floating buttons and
 * adds three images through the add-image card. It then fills in the text, picks the post-now
 * option in the submit dialog, and checks both the stored article and a newly built home feed. The
 * second test submits an incomplete form twice and checks each refusal toast and that the article
 * count is unchanged.
 */
package com.ixrevio.doctorsapp.ui.article.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static testing.AppTesting.nextStarted;
import static testing.AppTesting.signIn;
import static testing.AppTesting.until;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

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

/** J25: an article written with three images and posted now reaches the server and the home feed; the form's refusals. */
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

    /**
     * Writes four bytes under the app's cache directory, replacing any earlier file of the same
     * name.
     */
    private static File image(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), new byte[] {(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xd9});
        return file;
    }

    /** Taps the add-image card, chooses the gallery in its menu and picks the files in the picker it opens. */
    private static void addImages(CreateArticleActivity create, File... files) {
        RecyclerView list = create.findViewById(R.id.rv_images);
        // The card's position is read from the activity's own image list, so it follows wherever
        // the placeholder sits at the moment of the call.
        int card = create.images.indexOf(create.addPlaceholder);
        // A view holder exists only once the list has laid out that position, so clicking any
        // earlier would dereference null.
        until("the add-image card", () -> list.findViewHolderForAdapterPosition(card) != null);
        list.findViewHolderForAdapterPosition(card).itemView.performClick();
        AppTesting.choose(R.id.popupGallery);
        AppTesting.pick(create, files);
    }

    @Test
    public void articleWithThreeImagesPostedNowAppearsInTheFeed() throws Exception {
        Intent home = signIn("doctor@example.com", "secret123");
        HomeActivity start = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        start.timeLineFragment.binding.fabOptions.performClick();
        start.timeLineFragment.binding.fabCreateArticle.performClick();
        CreateArticleActivity create = Robolectric.buildActivity(CreateArticleActivity.class, nextStarted(start)).setup().get();
        // Two images picked at once, then a third: the last one the card's menu allows.
        addImages(create, image("first.jpg"), image("second.jpg"));
        // The image list counts the placeholder card too, so two picked images give a size of
        // three.
        until("two images on the form", () -> create.images.size() == 3);
        addImages(create, image("third.jpg"));
        until("three images on the form", () -> !create.images.contains(create.addPlaceholder));
        AppTesting.type(create, R.id.edt_article_title, "Sun and skin");
        AppTesting.type(create, R.id.edt_article_content, "Use sunscreen every day.");
        AppTesting.click(create, R.id.btSubmit);
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        // "Post now" is tapped in the list the dialog's window shows.
        ListView options = AppTesting.listIn(choice.getWindow().getDecorView());
        assertNotNull("the choices on the dialog", options);
        // The label at index 1 is checked before it is clicked, so the test fails plainly if the
        // options are reordered instead of quietly choosing another one.
        assertEquals(create.getString(R.string.post_now), options.getAdapter().getItem(1));
        shadowOf(options).performItemClick(1);
        choice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The seeded store holds three articles, as the second test asserts, so a count of four
        // means exactly one was added.
        until("the article on the server", () -> backend.store.table("articles").size() == 4);
        JsonObject saved = backend.store.find("articles", "title", "Sun and skin");
        assertEquals(3, saved.getAsJsonArray("images").size());
        assertEquals(0, saved.get("is_draft").getAsInt());
        until("the screen to close", create::isFinishing);

        // A second HomeActivity, built from the same signed-in intent, loads the timeline anew;
        // four items are the three seeded ones plus the new article, and index 0 holding it shows
        // it comes first.
        HomeActivity feed = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        until("the feed", () -> feed.timeLineFragment.getTimelineItems().size() == 4);
        assertEquals("Sun and skin", feed.timeLineFragment.getTimelineItems().get(0).getArticleModel().getTitle());
    }

    @Test
    public void theFormAsksForATitleThenAnImageAndSendsNothing() {
        signIn("doctor@example.com", "secret123");
        // No extras are passed, and the title is left empty for the first submit.
        CreateArticleActivity create = Robolectric.buildActivity(CreateArticleActivity.class).setup().get();
        AppTesting.type(create, R.id.edt_article_content, "Use sunscreen every day.");
        AppTesting.click(create, R.id.btSubmit);
        until("the title message", () -> create.getString(R.string.err_article_title_required).equals(ShadowToast.getTextOfLatestToast()));
        AppTesting.type(create, R.id.edt_article_title, "Sun and skin");
        AppTesting.click(create, R.id.btSubmit);
        // The second submit has a title but still no images, so the form moves on to the image
        // rule.
        until("the image message", () -> create.getString(R.string.err_article_image_required).equals(ShadowToast.getTextOfLatestToast()));
        // There are still three articles, so neither refused submit reached the store.
        assertEquals(3, backend.store.table("articles").size());
    }
}
