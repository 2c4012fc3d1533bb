package firestore.util;

import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.protobuf.ByteString;

import java.security.SecureRandom;

import rpc.ChatUtils;
import io.grpc.Status;
import io.grpc.StatusException;

import support.IndexedTask;

/**
 * Static helpers for status conversion, unsigned byte ordering, mixed long/double comparison,
 * repeated joins and hex output.
 */
public final class FirestoreUtils {

    public static final SecureRandom secureRandom = new SecureRandom();
    public static final IndexedTask cache = new IndexedTask(15);

    /**
     * Returns a Firebase Firestore exception corresponding to the given status.
     *
     * @param cause The error status.
     * @return The corresponding {@link FirebaseFirestoreException}.
     */
    public static FirebaseFirestoreException toFirestoreException(Status cause) {
        // Calling getClass() makes a null status throw NullPointerException here, before any
        // exception is built.
        cause.getClass();
        StatusException statusException = new StatusException(cause);
        String message = statusException.getMessage();
        // The Firestore code is looked up by the numeric value of the status code, so both code
        // sets must share those numbers.
        return new FirebaseFirestoreException(message, FirebaseFirestoreException.Code.fromValue(cause.code.value()), statusException);
    }

    /**
     * Compares the contents of two byte arrays using unsigned byte comparison semantics. Byte arrays are sorted
     * using unsigned byte comparison by first comparing the first byte, and then comparing the next byte, etc.
     * If all bytes are equal, then the shorter byte array is ordered before the longer byte array.
     */
    public static int compareBytes(byte[] left, byte[] right) {
        int minLength = Math.min(left.length, right.length);
        for (int i = 0; i < minLength; i++) {
            // Masking with 0xff reads the byte as unsigned: (byte) 0x80 is -128 as a Java byte but
            // 128 here, so it orders after 0x7f.
            int leftByte = left[i] & 0xff;
            int rightByte = right[i] & 0xff;
            if (leftByte < rightByte) {
                return -1;
            } else if (leftByte > rightByte) {
                return 1;
            }
        }
        // All shared bytes are equal, so the shorter input orders first: {1, 2} before {1, 2, 0}.
        // Two empty arrays compare as 0.
        return compareInts(left.length, right.length);
    }

    /**
     * Compares two byte strings using unsigned byte order; if one is a prefix of the other, the shorter one
     * is ordered first.
     */
    public static int compareByteStrings(ByteString left, ByteString right) {
        int minLength = Math.min(left.size(), right.size());
        for (int i = 0; i < minLength; i++) {
            int leftByte = left.byteAt(i) & 0xff;
            int rightByte = right.byteAt(i) & 0xff;
            if (leftByte < rightByte) {
                return -1;
            } else if (leftByte > rightByte) {
                return 1;
            }
        }
        // Same prefix rule as compareBytes: the shorter string orders first.
        return compareInts(left.size(), right.size());
    }

    /**
     * Compares two integers, <code>left</code> and <code>right</code>: if
     * <code>left</code> is less than <code>right</code>, then -1 is returned; if <code>left</code> is greater than
     * <code>right</code>, then 1 is returned; and if <code>left</code> is equal to <code>right</code>, then 0 is
     * returned.
     */
    public static int compareInts(int left, int right) {
        return Integer.compare(left, right);
    }

    /**
     * Compares the double <code>right</code> with the long <code>left</code>. The result is negative when
     * <code>right</code> orders before <code>left</code>, positive when it orders after it and 0 when both are
     * equal. NaN orders before every long.
     */
    public static int compareLongToDouble(long left, double right) {
        // NaN and doubles below the long range order first.
        if (Double.isNaN(right) || right < -9.223372036854776E18) {
            return -1;
        }
        // Doubles at or above the long range order last.
        if (right >= 9.223372036854776E18) {
            return 1;
        }
        // The range checks above keep this cast in range. It truncates toward zero, so 2.9 becomes
        // 2 and -2.5 becomes -2.
        long truncated = (long) right;
        int comparison = Long.compare(truncated, left);
        // Truncation cannot reverse a difference in the integral part. With left = 3 and right =
        // 2.9, truncated 2 < 3 gives a negative result. With left = -2 and right = -2.5, truncated
        // -2 equals left, so the fraction decides.
        if (comparison != 0) {
            return comparison;
        }
        // Same integral part: let the fractional part decide.
        return ChatUtils.compareValues(right, left);
    }

    /**
     * Creates a builder by joining a series of repeated occurrences of {@code part}. For example,
     * the repeated join("abc", 3, "-") will contain "abc-abc-abc".
     *
     * <p>If {@code repeats} is zero, the resulting builder is empty.
     *
     * @param part The part to repeat.
     * @param repeats The number of times the part is repeated.
     * @param separator The separator to place between each repeated occurrence of {@code part}.
     * @return The builder holding the joined text.
     */
    public static StringBuilder repeatJoin(
            CharSequence part, int repeats, String separator) {
        StringBuilder sb = new StringBuilder();

        // Zero repeats gives an empty builder, not one holding the separator.
        if (repeats == 0) {
            return sb;
        }

        sb.append(part);
        // The separator goes only between parts. Repeats of 1 gives just the part, and 3 gives
        // part, sep, part, sep, part.
        for (int i = 1; i < repeats; i++) {
            sb.append(separator);
            sb.append(part);
        }

        return sb;
    }

    /**
     * Converts the given bytes into a hexadecimal string.
     *
     * @param bytes The bytes to convert.
     * @return The hexadecimal representation of the bytes.
     */
    public static String toHex(ByteString bytes) {
        int length = bytes.size();
        // Two hex digits per byte, so the exact final length is allocated.
        StringBuilder sb = new StringBuilder(length * 2);
        for (int i = 0; i < length; i++) {
            int b = bytes.byteAt(i) & 0xff;
            // The high nibble comes first, and a leading zero is kept: 0x0a becomes "0a". forDigit
            // yields lowercase letters.
            sb.append(Character.forDigit(b >>> 4, 16));
            sb.append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }

    public static String typeNameOf(Object o) {
        // A null argument yields the literal text "null" instead of throwing.
        return o == null ? "null" : o.getClass().getName();
    }
}
