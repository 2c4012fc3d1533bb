/*
 * Tests of ChatUtils' per-chat encryption. A sealed message reads back only with the key it was
 * sealed with, and input that is not a valid cipher decrypts to an empty string instead of
 * throwing.
 */
package links;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class ChatUtilsTest {
    @Test
    public void messageDecryptsOnlyWithItsChatKey() {
        String sealed = ChatUtils.encryptMessage("Take 2 tablets daily", "key-of-chat-7-12");

        assertNotEquals("Take 2 tablets daily", sealed);
        assertEquals("Take 2 tablets daily", ChatUtils.getDecryptedString(sealed, "key-of-chat-7-12"));
        assertNotEquals("Take 2 tablets daily", ChatUtils.getDecryptedString(sealed, "another-key"));
    }

    @Test
    public void textThatIsNotACipherReadsAsEmpty() {
        assertEquals("", ChatUtils.getDecryptedString("not base64 !", "key-of-chat-7-12"));
    }
}
