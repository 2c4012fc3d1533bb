/*
 * Turns a fragment supplier into a ViewModelStoreOwner supplier by invoking it and casting the
 * result; NormeLioFragment wraps it in the lazy behind its view model owner.
 */
package app.seldario.feedback;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ViewModelStoreOwnerProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
    public final Function0<? extends Fragment> provider;

    public ViewModelStoreOwnerProvider(Function0<? extends Fragment> provider) {
        super(0);
        this.provider = provider;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner)(this.provider.invoke());
    }
}
