package app.seldario.feedback;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import ck.h_2;

import qk.l_2;

import pk.a_2;

/**
 * Uses the owner's default creation extras when the owner has a default factory; otherwise it
 * falls back to n1.a_2.a_3.b.
 */
public final class CreationExtrasProvider extends l_2 implements a_2 {
    public final h_2<ViewModelStoreOwner> owner;

    public CreationExtrasProvider(h_2<ViewModelStoreOwner> owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner storeOwner = FragmentViewModelLazyKt.a(this.owner);
        HasDefaultViewModelProviderFactory factoryOwner;
        if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
        } else {
            factoryOwner = null;
        }
        return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : n1.a_2.a_3.b;
    }
}
