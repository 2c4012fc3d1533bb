/*
 * Returns whatever FragmentProvider returns, the fragment, as the ViewModel store owner that
 * GlobalSearchFragment's lazy owner resolves to.
 */
package com.ixrevio.doctorsapp.ui.globalSearch;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerProvider extends Lambda implements Function0 {

    public final Function0 provider;

    public ViewModelStoreOwnerProvider(FragmentProvider provider) {
        super(0);
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        return provider.invoke();
    }
}
