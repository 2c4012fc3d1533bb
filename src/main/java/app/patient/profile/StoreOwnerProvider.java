/*
 * Turns the fragment supplier into a ViewModelStoreOwner supplier by casting its result. An
 * androidx Fragment implements ViewModelStoreOwner, so the cast holds for any fragment the
 * supplier returns.
 */
package app.patient.profile;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StoreOwnerProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
  public final Function0<Fragment> provider;

  public StoreOwnerProvider(FragmentProvider fragmentProvider) {
    super(0);
    this.provider = fragmentProvider;
  }

  @Override
  public final ViewModelStoreOwner invoke() {
    return (ViewModelStoreOwner)this.provider.invoke();
  }
}
