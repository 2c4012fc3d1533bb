/*
 * Small static helpers for building strings, setting a notification's title and expanded text, and
 * testing a list for emptiness.
 */
package app.util.misc;

import androidx.core.app.NotificationCompat.BigTextStyle;
import androidx.core.app.NotificationCompat.Builder;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class StringHelper {

    /**
     * A null o is appended as the text null, while a null s makes the StringBuilder constructor
     * throw.
     */
    public static String concat(String s, Object o) {
        return new StringBuilder(s).append(o).toString();
    }

    /**
     * Appends to the caller's builder, so sb itself is changed as well as its text being returned.
     */
    public static String appendIntAndString(StringBuilder sb, int n, String str) {
        sb.append(n);
        sb.append(str);
        return sb.toString();
    }

    /**
     * BigTextStyle shows string2 in full when the notification is expanded.
     */
    public static void addEntry(Builder builder, String string, String string2) {
        builder.setContentTitle(string);
        BigTextStyle style = new BigTextStyle();
        style.bigText(string2);
        builder.setStyle(style);
    }

    public static boolean isEqualToEmptyList(ArrayList l) {
        // ArrayList equality compares elements, so this is true only when l is empty; a null l
        // gives false.
        return Intrinsics.areEqual(l, new ArrayList<>());
    }
}
