package app.seldario.feedback;

import qk.k_2;
import qk.l_2;

import app.inhouse.labfilter.LabOrderFilter;

/**
 * Maps a filter to its filterKey, for the comma-joined filter parameter of the listing request.
 */
public final class FilterValueSelector extends l_2 implements pk.l_2 {
    public static final FilterValueSelector INSTANCE = new FilterValueSelector();

    public FilterValueSelector() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        LabOrderFilter filter = (LabOrderFilter) obj;
        k_2.e(filter, "filter");
        return filter.filterKey;
    }
}
