/*
 * A one-argument Kotlin function object whose invoke ignores its string argument and returns
 * File.separator; PdfModelLoader passes the shared INSTANCE to joinToString, so each joined path
 * segment is replaced by a separator.
 */
package pdf;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.File;

// Maps every path segment to the file separator
public final class PathSeparatorProvider extends Lambda implements Function1 {
    public static final PathSeparatorProvider INSTANCE = new PathSeparatorProvider();

    public PathSeparatorProvider() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        String str2 = File.separator;
        Intrinsics.checkNotNullExpressionValue(str2, "separator");
        return str2;
    }

}
