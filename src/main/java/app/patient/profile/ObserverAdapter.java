/*
 * Adapts a one-argument Kotlin function into a LiveData observer, passing each emitted value
 * straight to the function.
 */
package app.patient.profile;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ObserverAdapter implements Observer, FunctionAdapter {
  public final Function1 function;

  public ObserverAdapter(ProfileUiUpdater function) {
    this.function = function;
  }

  @Override
  public final Function<?> getFunctionDelegate() {
      return this.function;
  }

  @Override
  public final void onChanged(Object p0) {
    this.function.invoke(p0);
  }

  /**
   * Equality and hash code follow the wrapped function, so two adapters around the same function
   * count as one observer wherever observers are compared with equals.
   */
  @Override
  public final boolean equals(Object p0) {
    if (p0 instanceof Observer && p0 instanceof FunctionAdapter)
        return Intrinsics.areEqual(this.function, ((FunctionAdapter)p0).getFunctionDelegate());
    return false;
  }

  @Override
  public final int hashCode() {
    return this.function.hashCode();
  }
}
