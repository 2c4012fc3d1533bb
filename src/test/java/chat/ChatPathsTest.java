/*
 * Checks the chat path helpers: a message added under the ids ("12", "7") is read back under ("7",
 * "12"), and a chat id puts its two ids in numeric order. The main looper is idled after each
 * Firestore call so that its task has finished before the next step reads the result.
 */
package chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatPathsTest {
    @Test
    public void bothDoctorsReadTheMessagesTheOtherWrote() {
        Map<String, Object> message = new HashMap<>();
        message.put("message", "hello");
        message.put("timestamp", 1L);
        ChatPaths.getMessagesRef("12", "7").add(message);
        shadowOf(Looper.getMainLooper()).idle();

        Task<QuerySnapshot> seenByOther = ChatPaths.getMessagesRef("7", "12").get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, seenByOther.getResult().getDocuments().size());
        assertEquals("hello", seenByOther.getResult().getDocuments().get(0).get("message"));
    }

    @Test
    public void chatIdOrdersIdsNumericallyAndCountsOtherIdsAsZero() {
        // Compared as text, "12" would sort before "7". The expected "7_12" holds only if the ids
        // are compared as numbers, where 7 < 12.
        assertEquals("7_12", ChatPaths.buildChatId("12", "7"));
        assertEquals("7_12", ChatPaths.buildChatId("7", "12"));
        assertEquals("ONE_x_3", ChatPaths.buildOneToOneChatId("3", "x"));
    }
}
