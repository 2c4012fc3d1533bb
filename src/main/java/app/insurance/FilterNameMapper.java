/*
 * Maps a lab order filter to its filter key. loadClaims passes the single shared INSTANCE to
 * joinToString to build the comma-separated filter parameter.
 */
package app.insurance;

import app.inhouse.labfilter.LabOrderFilter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FilterNameMapper extends Lambda implements Function1 {
    public static final FilterNameMapper INSTANCE = new FilterNameMapper();

    public FilterNameMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        LabOrderFilter filter = (LabOrderFilter) obj;
        Intrinsics.checkNotNullParameter(filter, "filter");
        return filter.getFilterKey();
    }
}
