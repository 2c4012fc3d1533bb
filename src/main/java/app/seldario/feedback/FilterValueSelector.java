/*
 * Maps a lab filter to its filterKey and serves as the transform when loadNormeLio joins the
 * applied filters into one comma-separated string.
 */
package app.seldario.feedback;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.inhouse.labfilter.LabOrderFilter;

public final class FilterValueSelector extends Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * It keeps no state, so one shared instance serves every join.
     */
    public static final FilterValueSelector INSTANCE = new FilterValueSelector();

    public FilterValueSelector() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        LabOrderFilter filter = (LabOrderFilter) obj;
        Intrinsics.checkNotNullParameter(filter, "filter");
        return filter.filterKey;
    }
}
