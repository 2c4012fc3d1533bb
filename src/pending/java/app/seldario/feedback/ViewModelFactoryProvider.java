package app.seldario.feedback;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import ck.h_2;

import qk.k_2;
import qk.l_2;

import pk.a_2;

/**
 * Prefers the owner's default factory when the owner provides a non-null one. Otherwise it falls
 * back to the fragment's own default factory; in NormeLioFragment, owner and fragment are the
 * same object.
 */
public final class ViewModelFactoryProvider extends l_2 implements a_2<ViewModelProvider.Factory> {
    public final Fragment fragment;
    public final h_2<ViewModelStoreOwner> owner;

    public ViewModelFactoryProvider(Fragment fragment, h_2<ViewModelStoreOwner> owner) {
        super(0);
        this.fragment = fragment;
        this.owner = owner;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory;
        ViewModelStoreOwner storeOwner = FragmentViewModelLazyKt.a(this.owner);
        HasDefaultViewModelProviderFactory factoryOwner = null;
        if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
        }
        if (factoryOwner != null) {
            defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory();
            if (defaultViewModelProviderFactory != null) {
                return defaultViewModelProviderFactory;
            }
        }
        defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
        k_2.d(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
