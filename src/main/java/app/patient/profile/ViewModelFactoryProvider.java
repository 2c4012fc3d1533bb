/*
 * Chooses the ViewModelProvider factory for a lazily created ViewModel. The store owner from the
 * shared Lazy is asked first, and the fragment's own default factory is the fallback.
 */
package app.patient.profile;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
  public final Fragment fragment;

  public final Lazy lazy;

  public ViewModelFactoryProvider(Fragment fragment, Lazy lazy) {
    super(0);
    this.fragment = fragment;
    this.lazy = lazy;
  }

  @Override
  public final ViewModelProvider.Factory invoke() {
    ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.lazy.getValue());
    HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory
        ? (HasDefaultViewModelProviderFactory)owner : null;
    ViewModelProvider.Factory factory;
    // The owner's factory wins when the owner offers one. In the mini profile sheet the owner and
    // the fragment are the same object, so both paths ask that one fragment.
    if (factoryOwner != null) {
      factory = factoryOwner.getDefaultViewModelProviderFactory();
      if (factory != null)
        return factory;
    }
    // Reached when the owner lacks a default factory or returns null; the Kotlin check then throws
    // if the fragment's factory is also null.
    factory = this.fragment.getDefaultViewModelProviderFactory();
    Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
    return factory;
  }
}
