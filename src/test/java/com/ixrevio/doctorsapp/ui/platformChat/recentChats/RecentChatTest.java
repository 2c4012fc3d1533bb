/*
 * Robolectric test of the recent chats list, run against a fresh local back end that starts
 * without a signed-in user. The test signs in as an in-house doctor, sends a message to doctor 1
 * through NormalChatTest, then signs in as doctor 1 and reaches the recent chats through Home's
 * chat buttons. It checks the sender's row, which has the decrypted last message and an unread
 * count, and then opens the chat from that row.
 */
package com.ixrevio.doctorsapp.ui.platformChat.recentChats;

import static org.junit.Assert.assertEquals;
import static testing.AppTesting.nextStarted;
import static testing.AppTesting.signIn;
import static testing.AppTesting.until;

import backend.BackendServer;

import android.content.Intent;

import com.ixrevio.doctorsapp.ui.home.HomeActivity;
import com.ixrevio.doctorsapp.ui.platformChat.chat.NormalChatActivity;
import com.ixrevio.doctorsapp.ui.platformChat.chat.NormalChatTest;

import com.ixrevio.doctorsapp.ui.platformChat.model.locale.RecentChatModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.AppTesting;

/** J61: Home's chat button opens the recent chats; they show the last message decrypted, and a row opens the chat. */
@RunWith(RobolectricTestRunner.class)
public class RecentChatTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = AppTesting.startBackend();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Linear scan of the adapter's current list for the row whose user_id matches; it returns null
     * while no such row exists, which the wait below relies on.
     */
    private static RecentChatModel rowOf(RecentChatActivity recent, String userId) {
        for (Object o : recent.adapter.getCurrentList()) {
            RecentChatModel row = (RecentChatModel) o;
            if (userId.equals(row.getUser_id())) return row;
        }
        return null;
    }

    @Test
    public void aMessageFromAnotherDoctorShowsDecryptedAndOpensTheChat() {
        // Signing in happens inside the test because two different users act in turn.
        signIn("inhouse@example.com", "secret123");
        NormalChatActivity sender = NormalChatTest.openChat(1);
        NormalChatTest.send(sender, "See you at noon");
        // Waits until the sender's chat shows the message before switching users.
        until("the message sent", () -> sender.messages.size() == 1);

        // signIn returns the intent used to build Home for the second user.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, signIn("doctor@example.com", "secret123")).setup().get();
        // The options button is tapped first, and the chat button is tapped after it.
        home.timeLineFragment.binding.fabOptions.performClick();
        home.timeLineFragment.binding.fabChat.performClick();
        RecentChatActivity recent = Robolectric.buildActivity(RecentChatActivity.class, nextStarted(home)).setup().get();
        // "3" is the sender's user id, so the row appears once the message reaches the recent
        // list.
        until("the chat with Dr. Chloe Bernard", () -> rowOf(recent, "3") != null);
        RecentChatModel row = rowOf(recent, "3");
        assertEquals("See you at noon", row.getLast_message());
        assertEquals("Dr. Chloe Bernard", row.getName());
        // The message has not been read yet, so the row's unread count is 1.
        assertEquals(1L, row.getUnread_count());

        // The row's adapter position is needed to find its holder in the recycler.
        int position = recent.adapter.getCurrentList().indexOf(row);
        until("the row", () -> recent.binding.list.findViewHolderForAdapterPosition(position) != null);
        recent.binding.list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent open = nextStarted(recent);
        // The chat intent carries the other user's id as a string extra.
        assertEquals("3", open.getStringExtra("id"));
        NormalChatActivity chat = Robolectric.buildActivity(NormalChatActivity.class, open).setup().get();
        // The opened chat loads the stored message and shows it decrypted.
        until("the message in the chat", () -> chat.messages.size() == 1);
        assertEquals("See you at noon", chat.messages.get(0).getMessage());
    }
}
