package app.ui.listeners;

import bundle.filter.BundleFilter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Maps a BundleFilter to its filterKey; any other argument type throws on the cast.
 */
public final class ChatTypeSelector extends Lambda implements Function1 {

    public static final ChatTypeSelector INSTANCE = new ChatTypeSelector();

    @Override
    public final Object invoke(Object p0) {
        BundleFilter bundleFilter = (BundleFilter) p0;
        return bundleFilter.filterKey;
    }

    public ChatTypeSelector() {
        super(1);
    }
}
