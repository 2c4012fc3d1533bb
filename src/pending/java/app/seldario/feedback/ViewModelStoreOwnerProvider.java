package app.seldario.feedback;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import qk.l_2;

import pk.a_2;

/**
 * Casts the provided fragment to ViewModelStoreOwner; androidx fragments implement it, so the cast
 * holds for them.
 */
public final class ViewModelStoreOwnerProvider extends l_2 implements a_2<ViewModelStoreOwner> {
    public final a_2<? extends Fragment> provider;

    public ViewModelStoreOwnerProvider(a_2<? extends Fragment> provider) {
        super(0);
        this.provider = provider;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner)(this.provider.invoke());
    }
}
