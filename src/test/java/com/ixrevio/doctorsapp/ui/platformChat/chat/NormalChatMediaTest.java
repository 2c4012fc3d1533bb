/*
 * Robolectric tests of media and deletion in the one-to-one chat, each run against a fresh local
 * back end. The media test writes files into the app's external files folder, exposes them as
 * FileProvider content Uris, and answers the chat's picker and camera requests through the
 * shadowed activity so that uploads run as they would on a device. served then downloads each
 * message's pre-signed URL, so the bytes that were picked can be compared with the bytes that
 * storage returns. The deletion test sends a text, deletes it from the message's long-press menu,
 * checks the stored document and reopens the chat to see how the row binds.
 */
package com.ixrevio.doctorsapp.ui.platformChat.chat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.AppTesting.until;

import backend.BackendServer;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import app.chat.holder.MineParsedTextHolder;
import app.chat.holder.MineTextHolder;

import chat.ChatPaths;

import com.google.firebase.firestore.DocumentSnapshot;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.platformChat.model.MessageType;
import com.ixrevio.doctorsapp.ui.platformChat.model.locale.ChatModel;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import links.ChatUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import testing.AppTesting;
import testing.InhouseSteps;

/** J63: files picked from the chat's attach menu or taken with the camera are uploaded, sent as media messages and served back from storage. */
@RunWith(RobolectricTestRunner.class)
public class NormalChatMediaTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = AppTesting.startBackend();
        AppTesting.signIn("doctor@example.com", "secret123");
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Chooses the attach menu's item, as a tap on it in the shown menu does. */
    private static void attach(NormalChatActivity chat, int item) {
        // Taps the chat's add icon to show the attach menu, then has AppTesting.choose select the
        // menu item with the given id.
        chat.findViewById(R.id.iv_add).performClick();
        AppTesting.choose(item);
    }

    /** A file of the device that a picker app hands back as a content Uri (FileProvider keeps the first test's folders for the run: one test of this class picks). */
    private static Uri pickable(String name, byte[] bytes) throws Exception {
        // The file goes under the external files folder so that the provider authority used below
        // can hand out a content Uri for it.
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        Files.write(file.toPath(), bytes);
        return FileProvider.getUriForFile(RuntimeEnvironment.getApplication(), "com.ixrevio.doctorsapp.fileprovider", file);
    }

    private static byte[] served(ChatModel message) throws Exception {
        // Fetches the message's pre-signed URL and reads the whole body; try-with-resources closes
        // the stream even when the read fails.
        try (InputStream in = new URL(message.getPreSignedUrl()).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void aPickedDocumentAndAPickedImageAreSentAndServedBack() throws Exception {
        byte[] report = "%PDF-1.4 blood count: normal".getBytes("UTF-8");
        byte[] photo = new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, 0x10, 0x20, 0x30};
        Uri pickedReport = pickable("blood-count.pdf", report);
        Uri pickedPhoto = pickable("rash.jpg", photo);
        // The chat with doctor 2 is opened through NormalChatTest.openChat, the same route the
        // profile's chat button takes.
        NormalChatActivity chat = NormalChatTest.openChat(2);
        // A document picker app on the device answers the app's "get content" request.
        ComponentName picker = new ComponentName("com.example.files", "com.example.files.PickActivity");
        shadowOf(chat.getPackageManager()).addActivityIfNotPresent(picker);
        IntentFilter filter = new IntentFilter(Intent.ACTION_GET_CONTENT);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("application/*");
        // Registers an activity that answers a get-content request for application types, so the
        // app's document request resolves to a picker on the shadowed package manager.
        shadowOf(chat.getPackageManager()).addIntentFilterForActivity(picker, filter);

        attach(chat, R.id.popupDocument);
        // Takes the intent the app started for a result, then feeds the picked Uri back as
        // RESULT_OK, which is the reply a picker would give.
        Intent chooser = shadowOf(chat).getNextStartedActivityForResult().intent;
        shadowOf(chat).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(pickedReport));
        // Waits for the first message before attaching again, so the message count tells apart the
        // two sends.
        until("the document shown", () -> chat.messages.size() == 1);
        attach(chat, R.id.popupGallery1);
        Intent photoPicker = shadowOf(chat).getNextStartedActivityForResult().intent;
        shadowOf(chat).receiveResult(photoPicker, Activity.RESULT_OK, new Intent().setData(pickedPhoto));
        until("the image shown", () -> chat.messages.size() == 2);
        // Arrival order is not fixed: the document is found by its type and the image is taken to
        // be the other message.
        ChatModel document = chat.messages.get(0).getType() == MessageType.Document.INSTANCE.getType() ? chat.messages.get(0) : chat.messages.get(1);
        ChatModel image = chat.messages.get(0) == document ? chat.messages.get(1) : chat.messages.get(0);
        assertEquals("Document", document.getMessage());
        // The stored URL ends with the picked file's name after an underscore, so the upload keeps
        // the original name as a suffix.
        assertTrue(document.getUrl().endsWith("_blood-count.pdf"));
        assertArrayEquals(report, served(document));
        assertEquals(MessageType.Image.INSTANCE.getType(), image.getType());
        assertEquals("Image", image.getMessage());
        assertArrayEquals(photo, served(image));

        // The camera app saves its photo at the Uri the app hands it.
        byte[] shot = new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, 0x40, 0x50};
        // CAMERA is granted before the menu tap so that the camera item starts its capture intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        attach(chat, R.id.popupCamera1);
        Intent camera = shadowOf(chat).getNextStartedActivityForResult().intent;
        // Writes the photo to the path of the app's imageUri, as a camera app would, and then
        // returns RESULT_OK with an empty intent, since the picture is already at the known place.
        Files.write(new File(chat.getApp().imageUri.getPath()).toPath(), shot);
        shadowOf(chat).receiveResult(camera, Activity.RESULT_OK, new Intent());
        until("the photo shown", () -> chat.messages.size() == 3);
        boolean servedBack = false;
        // Scans for any image message whose served bytes equal the shot, because the three
        // messages can be listed in any order.
        for (ChatModel m : chat.messages) {
            servedBack |= m.getType() == MessageType.Image.INSTANCE.getType() && java.util.Arrays.equals(shot, served(m));
        }
        assertTrue("the photo served back", servedBack);
    }

    @Test
    public void aDeletedMessageShowsAsDeletedWhenTheChatIsOpenedAgain() throws Exception {
        // Another chat than the media test's: the Firestore stand-in keeps its documents for the whole run.
        NormalChatActivity chat = NormalChatTest.openChat(3);
        NormalChatTest.send(chat, "Wrong patient, sorry");
        until("the message shown", () -> chat.messages.size() == 1 && chat.chatAdapter.getItemCount() == 1);

        ((MineParsedTextHolder) InhouseSteps.holder(chat.binding.recyclerView, 0)).binding.cardView.performLongClick();
        chat.findViewById(R.id.img_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        DocumentSnapshot[] stored = new DocumentSnapshot[1];
        // The one-element array lets the lambda keep the last document it read, so the asserts
        // below check that same snapshot.
        until("the message marked deleted", () -> Boolean.TRUE.equals((stored[0] = ChatPaths.getMessagesRef("3", "1").get().getResult().getDocuments().get(0)).get("delete")));
        // After deletion the stored URL is emptied and the message is replaced by "Deleted",
        // encrypted with the chat key.
        assertEquals("", stored[0].get("url"));
        assertEquals("Deleted", ChatUtils.decrypt(String.valueOf(stored[0].get("message")), chat.chatKey));

        NormalChatActivity again = NormalChatTest.openChat(3);
        until("the message shown again", () -> again.messages.size() == 1 && again.chatAdapter.getItemCount() == 1);
        assertTrue(again.messages.get(0).getDelete());
        // Once reopened, the deleted message binds as a plain MineTextHolder rather than the
        // parsed-text holder it had before.
        assertTrue(InhouseSteps.holder(again.binding.recyclerView, 0) instanceof MineTextHolder);
    }
}
