/*
 * Wraps the fragment captured at construction as a no-argument function that returns that same
 * fragment on every call.
 */
package app.patient.profile;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
  public final Fragment fragment;

  public FragmentProvider(Fragment arg) {
    super(0);
    this.fragment = arg;
  }

  @Override
  public final Fragment invoke() {
    return this.fragment;
  }
}
