/*
 * Calls the wrapped producer and returns its result as a ViewModelStoreOwner. The fragment wraps
 * this in a lazy, so the owner is resolved once and shared by the other providers.
 */
package app.insurance;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StoreOwnerProvider extends Lambda implements Function0 {
    public final Function0 $ownerProducer;

    public StoreOwnerProvider(ParentFragmentProvider parentFragmentProvider) {
        super(0);
        this.$ownerProducer = parentFragmentProvider;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.$ownerProducer.invoke();
    }
}
