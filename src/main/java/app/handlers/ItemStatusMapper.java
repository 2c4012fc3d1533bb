/*
 * Maps a BundleFilter to its filterKey, throwing if the filter is null, exactly as
 * ItemStatusKeyMapper does.
 */
package app.handlers;

import bundle.filter.BundleFilter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemStatusMapper extends Lambda implements Function1 {
    /**
     * Stateless, so one shared instance serves every call.
     */
    public static final ItemStatusMapper instance = new ItemStatusMapper();

    public ItemStatusMapper() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        BundleFilter it = (BundleFilter) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        return it.filterKey;
    }
}
