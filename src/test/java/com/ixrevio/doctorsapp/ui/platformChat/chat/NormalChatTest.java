/*
 * Robolectric test of the one-to-one chat opened from a doctor's profile, run against a fresh
 * local back end. openChat and send are public so that the other chat tests reach the chat and
 * send text the same way. The test sends two texts, reads the stored documents through ChatPaths,
 * and compares the decrypted stored texts with the texts the chat shows.
 */
package com.ixrevio.doctorsapp.ui.platformChat.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static testing.AppTesting.nextStarted;
import static testing.AppTesting.signIn;
import static testing.AppTesting.type;
import static testing.AppTesting.until;

import backend.BackendServer;

import android.content.Intent;
import android.view.View;

import chat.ChatPaths;

import com.google.firebase.firestore.DocumentSnapshot;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.discussion.profile.DoctorDetailActivity;

import java.util.List;

import links.ChatUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.AppTesting;

/** J63: a one-to-one chat opened from a doctor's profile; texts are stored encrypted and shown in clear. */
@RunWith(RobolectricTestRunner.class)
public class NormalChatTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = AppTesting.startBackend();
        signIn("doctor@example.com", "secret123");
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Opens the chat with a doctor the way the profile's chat button does. */
    public static NormalChatActivity openChat(int doctorId) {
        // Opens the profile screen with the doctor's id in the extra the profile reads.
        Intent profileIntent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), DoctorDetailActivity.class);
        profileIntent.putExtra("bundle_extra_params_id", doctorId);
        DoctorDetailActivity profile = Robolectric.buildActivity(DoctorDetailActivity.class, profileIntent).setup().get();
        // Waits until both the chat button and the content are visible, so the tap below reaches a
        // profile that has loaded.
        until("the profile", () -> profile.binding.btnChat.getVisibility() == View.VISIBLE && profile.binding.contentView.getVisibility() == View.VISIBLE);
        profile.binding.btnChat.performClick();
        // The chat activity is built from the intent the profile's button started, so it gets the
        // extras the app itself supplies.
        return Robolectric.buildActivity(NormalChatActivity.class, nextStarted(profile)).setup().get();
    }

    public static void send(NormalChatActivity chat, String text) {
        // Types into the message field through AppTesting.type and then taps the send icon.
        type(chat, R.id.etMessage, text);
        chat.findViewById(R.id.ivSend).performClick();
    }

    @Test
    public void sentTextsAreStoredEncryptedAndShownInClear() throws Exception {
        NormalChatActivity chat = openChat(2);
        send(chat, "Hello Bruno");
        // Waits for the first message before sending the second, so each send is checked on its
        // own.
        until("the first message shown", () -> chat.messages.size() == 1);
        send(chat, "Are you on call tonight?");
        // The adapter count is also awaited, so a message that reached the list but has no row yet
        // still fails the wait.
        until("both messages shown", () -> chat.messages.size() == 2 && chat.chatAdapter.getItemCount() >= 2);
        java.util.Set<String> shown = new java.util.HashSet<>();
        for (com.ixrevio.doctorsapp.ui.platformChat.model.locale.ChatModel m : chat.messages) shown.add(m.getMessage());

        // The path for peer "2" and user "1" holds both stored messages of this chat.
        List<DocumentSnapshot> stored = ChatPaths.getMessagesRef("2", "1").get().getResult().getDocuments();
        assertEquals(2, stored.size());
        java.util.Set<String> clear = new java.util.HashSet<>();
        for (DocumentSnapshot doc : stored) {
            String text = String.valueOf(doc.get("message"));
            // Only the first text is compared in its plain form; decryption below still covers
            // both stored messages.
            assertNotEquals("Hello Bruno", text);
            clear.add(ChatUtils.decrypt(text, chat.chatKey));
        }
        // Sets are compared because the stored and shown orders are not relied upon; the shown set
        // must equal the decrypted one.
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("Hello Bruno", "Are you on call tonight?")), clear);
        assertEquals(clear, shown);
        // A successful send leaves the message field empty.
        assertEquals("", ((android.widget.TextView) chat.findViewById(R.id.etMessage)).getText().toString());
    }
}
