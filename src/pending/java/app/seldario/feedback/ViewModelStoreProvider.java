package app.seldario.feedback;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import ck.h_2;

import qk.l_2;

import pk.a_2;

/**
 * Returns the store of the lazily resolved owner, so the view model lives as long as that owner's
 * store.
 */
public final class ViewModelStoreProvider extends l_2 implements a_2<ViewModelStore> {
    public final h_2<ViewModelStoreOwner> owner;

    public ViewModelStoreProvider(h_2<ViewModelStoreOwner> owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final ViewModelStore invoke() {
        return FragmentViewModelLazyKt.a(this.owner).getViewModelStore();
    }
}
