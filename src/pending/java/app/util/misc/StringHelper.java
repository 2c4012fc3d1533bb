package app.util.misc;

import app.callback.s_2;
import app.callback.t_2;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class StringHelper {

    public static String concat(String s, Object o) {
        return new StringBuilder(s).append(o).toString();
    }

    public static String appendIntAndString(StringBuilder sb, int n, String str) {
        sb.append(n);
        sb.append(str);
        return sb.toString();
    }

    public static void addEntry(t_2 builder, String string, String string2) {
        builder.e(string);
        s_2 style = new s_2();
        style.d(string2);
        builder.i(style);
    }

    public static boolean isEqualToEmptyList(ArrayList l) {
        return Intrinsics.areEqual(l, new ArrayList<>());
    }
}
