/*
 * Maps a lab order filter to its filterKey. fetchNormeLio uses the shared, stateless INSTANCE to
 * join the selected filters into one comma-separated query value.
 */
package wg;

import app.inhouse.labfilter.LabOrderFilter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FilterValueSelector extends Lambda implements Function1 {
    public static final FilterValueSelector INSTANCE = new FilterValueSelector();

    public FilterValueSelector() {
        super(1);
    }

    @Override
    public final Object invoke(Object filter) {
        LabOrderFilter labOrderFilter = (LabOrderFilter) filter;
        return labOrderFilter.filterKey;
    }
}
