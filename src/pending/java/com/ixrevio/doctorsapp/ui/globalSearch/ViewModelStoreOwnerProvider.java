package com.ixrevio.doctorsapp.ui.globalSearch;

import pk.a_2;

import qk.l_2;

/**
 * Delegates to the wrapped FragmentProvider, so the owner it yields is that fragment.
 */
public final class ViewModelStoreOwnerProvider extends l_2 implements a_2 {

    public final a_2 provider;

    public ViewModelStoreOwnerProvider(FragmentProvider provider) {
        super(0);
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        return provider.invoke();
    }
}
