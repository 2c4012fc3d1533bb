/*
 * Supplies the creation extras for a lazily created view model: it resolves the shared owner lazy
 * and returns that owner's default extras, or CreationExtras.Empty when the owner has no default
 * factory.
 */
package app.seldario.feedback;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final Lazy<ViewModelStoreOwner> owner;

    public CreationExtrasProvider(Lazy<ViewModelStoreOwner> owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Reading the lazy resolves the owner on first use; NormeLioFragment passes this same lazy
        // to the store and factory providers too.
        ViewModelStoreOwner storeOwner = ((ViewModelStoreOwner) this.owner.getValue());
        HasDefaultViewModelProviderFactory factoryOwner;
        if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
        } else {
            factoryOwner = null;
        }
        return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
    }
}
