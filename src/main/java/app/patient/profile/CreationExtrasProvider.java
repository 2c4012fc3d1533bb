/*
 * Supplies the creation extras for a lazily created ViewModel by reading the store owner from a
 * shared Lazy and asking that owner for its default extras.
 */
package app.patient.profile;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
  public final Lazy lazy;

  public CreationExtrasProvider(Lazy lazy) {
    super(0);
    this.lazy = lazy;
  }

  @Override
  public final CreationExtras invoke() {
    ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.lazy.getValue());
    HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory
        ? (HasDefaultViewModelProviderFactory)owner : null;
    // An owner that offers no default factory gets the empty extras object instead of null.
    return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
  }
}
