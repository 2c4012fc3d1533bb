/*
 * Turns chat text into a Base64 token and back. encrypt, encryptMessage and encodeMessage all
 * produce the same format, and decrypt reverses it. getDecryptedString wraps decrypt for callers
 * that want no exception. Both directions derive the key the same way through keySpec.
 */
package links;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.jvm.internal.Intrinsics;

/**
 * Chat message text codec: AES-256/CBC with the per-chat key from chat-receiver-credentials
 * (SHA-256 of the key text), a random IV in front, Base64 without line breaks.
 */
public final class ChatUtils {
    /**
     * One shared generator gives each message a fresh IV, so the same text encrypts to different
     * output each time.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    private static SecretKeySpec keySpec(String chatKey) throws Exception {
        return new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(chatKey.getBytes(StandardCharsets.UTF_8)), "AES");
    }

    public static String encrypt(String text, String chatKey) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(chatKey, "chatKey");
        try {
            // The output is the IV followed by the ciphertext: a 5-byte text pads to 16 cipher
            // bytes, 32 bytes in all, which is 44 Base64 characters.
            byte[] iv = new byte[16];
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec(chatKey), new IvParameterSpec(iv));
            byte[] body = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + body.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(body, 0, out, iv.length, body.length);
            return Base64.getEncoder().encodeToString(out);
        } catch (Exception e) {
            // Any crypto failure surfaces as an unchecked IllegalStateException, unlike decrypt,
            // which throws checked exceptions.
            throw new IllegalStateException("encrypt failed", e);
        }
    }

    public static String encryptMessage(String text, String chatKey) {
        return encrypt(text, chatKey);
    }

    public static String encodeMessage(String text, String chatKey) {
        return encrypt(text, chatKey);
    }

    public static String decrypt(String text, String chatKey) throws Exception {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(chatKey, "chatKey");
        byte[] in = Base64.getDecoder().decode(text);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The first 16 decoded bytes are read back as the IV; input shorter than 16 bytes throws
        // before any decrypting.
        cipher.init(Cipher.DECRYPT_MODE, keySpec(chatKey), new IvParameterSpec(in, 0, 16));
        // The remaining bytes are the ciphertext; a wrong key usually fails the padding check and
        // throws.
        return new String(cipher.doFinal(in, 16, in.length - 16), StandardCharsets.UTF_8);
    }

    /** Gives "" when the text does not decrypt with this key. */
    public static String getDecryptedString(String text, String chatKey) {
        try {
            return decrypt(text, chatKey);
        } catch (Exception e) {
            return "";
        }
    }
}
