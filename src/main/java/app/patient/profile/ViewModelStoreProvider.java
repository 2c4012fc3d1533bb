/*
 * Supplies the ViewModelStore that keeps the ViewModel, taken from the owner held by the shared
 * Lazy. Reading the Lazy here may be what first resolves that owner.
 */
package app.patient.profile;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
  public final Lazy lazy;

  public ViewModelStoreProvider(Lazy lazy) {
    super(0);
    this.lazy = lazy;
  }

  @Override
  public final ViewModelStore invoke() {
    return ((androidx.lifecycle.ViewModelStoreOwner) this.lazy.getValue()).getViewModelStore();
  }
}
