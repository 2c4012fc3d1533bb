/*
 * Encodes message text, raw bytes and digit strings into codewords appended to a StringBuilder as
 * chars. Text encoding moves between four submodes using two 128-entry reverse lookup tables built
 * once in the static block. It packs values in pairs in base 30 and returns the submode it ends
 * in. Byte encoding packs six-byte groups into five base-900 codewords, and numeric encoding
 * converts chunks of up to 44 digits to base 900.
 */
package app.barcode;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class Pdf417Codec {
    public static final byte[] textTable =
            {};
    public static final byte[] mixedTable =
            {};
    /**
     * Reverse lookups from a character code below 0x80 to its position in the matching table, or
     * -1 when the character has no position.
     */
    public static final byte[] textIndex = new byte[0x80];
    public static final byte[] mixedIndex = new byte[0x80];
    public static final Charset latin1Charset = StandardCharsets.ISO_8859_1;

    static {
        Arrays.fill(textIndex, (byte) -1);
        for (int i = 0; i < textTable.length; i++) {
            final byte b = textTable[i];
            // Only positive bytes are indexed, so zero entries never map back; a repeated byte
            // keeps its last position.
            if (b > 0) textIndex[b] = (byte) i;
        }
        Arrays.fill(mixedIndex, (byte) -1);
        for (int i = 0; i < mixedTable.length; i++) {
            final byte b = mixedTable[i];
            if (b > 0) mixedIndex[b] = (byte) i;
        }
    }


    /**
     * @param msg  the message
     * @param startpos  the start position within the message
     * @param count  the number of characters to encode
     * @param startmode  the start mode
     */
    public static int encodeText(CharSequence msg, int startpos, int count,
                                          StringBuilder sb, int startmode) {
        StringBuilder tmp = new StringBuilder(count);
        // Submode 0 takes upper case, 1 lower case, 2 characters found in textIndex, and any other
        // value characters found in mixedIndex. Each branch either emits values and advances, or
        // switches submode and retries the same character through continue.
        int submode = startmode;
        int idx = 0;
        while (true) {
            char ch = msg.charAt(startpos + idx);
            switch (submode) {
                case 0: {
                    if (isUpperOrSpace(ch)) {
                        // Space has its own value 26 in both letter submodes. Letters map to 0
                        // through 25 by subtracting 'A' (65) or 'a' (97), so 'C' becomes 2.
                        if (ch == ' ') tmp.append((char) 26);
                        else tmp.append((char) (ch - 65));
                    } else if (isLowerOrSpace(ch)) {
                        submode = 1;
                        tmp.append((char) 27);
                        continue;
                    } else {
                        // A character with a textIndex entry switches to submode 2 and is retried
                        // there. Otherwise the character is emitted as a 29 followed by its
                        // mixedIndex value, with no submode change.
                        if (textIndex[ch] != -1) {
                            submode = 2;
                            tmp.append((char) 28);
                            continue;
                        }
                        tmp.append((char) 29);
                        tmp.append((char) mixedIndex[ch]);
                    }
                    break;
                }
                case 1: {
                    if (isLowerOrSpace(ch)) {
                        if (ch == ' ') tmp.append((char) 26);
                        else tmp.append((char) (ch - 97));
                    } else if (isUpperOrSpace(ch)) {
                        // An upper-case letter inside lower-case text is emitted after a single
                        // 27, and the submode stays 1.
                        tmp.append((char) 27);
                        tmp.append((char) (ch - 65));
                    } else {
                        if (textIndex[ch] != -1) {
                            submode = 2;
                            tmp.append((char) 28);
                            continue;
                        }
                        tmp.append((char) 29);
                        tmp.append((char) mixedIndex[ch]);
                    }
                    break;
                }
                case 2: {
                    byte b = textIndex[ch];
                    boolean hasValue = b != -1;
                    if (hasValue) {
                        tmp.append((char) b);
                    } else if (isUpperOrSpace(ch)) {
                        submode = 0;
                        tmp.append((char) 28);
                        continue;
                    } else if (isLowerOrSpace(ch)) {
                        submode = 1;
                        tmp.append((char) 27);
                        continue;
                    } else {
                        // Switches to submode 3 with a 25 only when the next character also has a
                        // mixedIndex entry; otherwise the single character is emitted after a 29.
                        if (startpos + idx + 1 < count && mixedIndex[msg.charAt(startpos + idx + 1)] != -1) {
                            submode = 3;
                            tmp.append((char) 25);
                            continue;
                        }
                        tmp.append((char) 29);
                        tmp.append((char) mixedIndex[ch]);
                    }
                    break;
                }
                default: {
                    byte b = mixedIndex[ch];
                    boolean hasValue = b != -1;
                    if (hasValue) {
                        tmp.append((char) b);
                    } else {
                        // A character with no mixedIndex entry sends submode 3 back to 0 with a 29
                        // and is retried from there.
                        submode = 0;
                        tmp.append((char) 29);
                        continue;
                    }
                    break;
                }
            }

            idx++;
            // Loops until count characters have advanced idx; the packing below runs once, at the
            // end.
            if (idx < count) continue;
            // Combine pairs of values into codewords; an odd tail is padded with 29
            int mx = tmp.length();
            char high = 0;
            for (int i = 0; i < mx; i++) {
                boolean even = (i % 2) != 0;
                if (even) {
                    // Odd indices complete a pair as first * 30 + second, so values 2 and 26 give
                    // 86.
                    high = (char) (high * 30 + tmp.charAt(i));
                    sb.append(high);
                    continue;
                }
                high = tmp.charAt(i);
            }
            if ((mx % 2) != 0) {
                sb.append((char) (high * 30 + 29));
            }
            // The returned value includes every submode switch made during this call, so it can
            // serve as the next startmode.
            return submode;
        }
    }

    public static void encodeBytes(byte[] buf, int len, int start, StringBuilder st) {
        final boolean isStandard = len == 1 && start == 0;
        // The first codeword is one of three fixed values: one when len is 1 and start is 0, one
        // when len is a multiple of 6, and one otherwise. start affects only this choice, because
        // buf is always read from index 0.
        final char type = isStandard ? (char) 0x0391 : len % 6 == 0 ? (char) 0x039c : (char) 0x0385;
        st.append(type);
        int i = 0;
        if (len >= 6) {
            final char[] chars = new char[5];
            // Every six bytes become five base-900 codewords
            while (len - i >= 6) {
                long r;
                r = 0;
                for (int z = 0; z < 6; z++, i++) {
                    // Six bytes form a 48-bit big-endian value; masking with 0xff keeps negative
                    // bytes from sign-extending.
                    r = (r << 8) + (buf[i] & 0xff);
                }
                for (int z = 0; z < 5; z++, r /= 900) {
                    // Base-900 digits come out least significant first and are written in reverse.
                    // Because 2^48 is below 900^5, five digits always suffice.
                    chars[z] = (char) (r % 900);
                }

                for (int z = 4; z >= 0; z--) {
                    st.append(chars[z]);
                }
            }
        }

        // The 0 to 5 bytes left after the last full group are appended as one codeword each, with
        // values 0 to 255. For example, len 8 gives five packed codewords followed by two raw
        // ones.
        for (int p = i; p < len; p++) {
            st.append((char) (buf[p] & 0xff));
        }
    }

    /**
     * @param offset start index within msg
     * @param count how many chars to encode
     * @param msg the message
     * @param sb target
     */
    public static void encodeNumeric(int offset, int count, String msg, StringBuilder sb) {
        StringBuilder tmp = new StringBuilder(count / 3 + 1);
        BigInteger num900 = BigInteger.valueOf(900L);
        BigInteger modulo = BigInteger.valueOf(0L);
        int idx = 0;
        while (idx < count) {
            tmp.setLength(0);
            int len = Math.min(44, count - idx);
            // Each chunk holds at most 44 characters, which must be digits or BigInteger throws.
            // The '1' prefix keeps leading zeros: "007" becomes 1007, which yields codewords 1 and
            // 107 (1 * 900 + 107).
            String part = '1' + msg.substring(offset + idx, offset + idx + len);
            BigInteger bigint = new BigInteger(part);
            do {
                // Remainders come out least significant first; tmp is cleared for each chunk and
                // copied out in reverse below.
                tmp.append((char) bigint.mod(num900).intValue());
                bigint = bigint.divide(num900);
            } while (!bigint.equals(modulo));

            idx += len;

            for (int j = tmp.length() - 1; j >= 0; j--) {
                sb.append(tmp.charAt(j));
            }
        }
    }


    /**
     * @param ch the character to test
     * @return true if the character is either a lower case letter a-z or the SPACE character
     */
    public static boolean isLowerOrSpace(char ch) {
        return ch == ' ' || (ch >= 'a' && ch <= 'z');
    }

    /**
     * @param ch the character to test
     * @return true if the character is either an upper case letter A-Z or the SPACE character
     */
    public static boolean isUpperOrSpace(char ch) {
        return ch == ' ' || (ch >= 'A' && ch <= 'Z');
    }
}
