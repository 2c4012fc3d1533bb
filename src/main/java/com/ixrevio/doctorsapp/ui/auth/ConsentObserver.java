/*
 * Wraps a Kotlin one-argument function as a LiveData Observer and passes every changed value to
 * it; ConsentActivity uses it to receive the consent page result.
 */
package com.ixrevio.doctorsapp.ui.auth;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ConsentObserver implements Observer, FunctionAdapter {
  public final Function1 function;

  public ConsentObserver(Function1 function) {
    this.function = function;
  }

  @Override
  public final Function<?> getFunctionDelegate() {
    return this.function;
  }

  @Override
  public final void onChanged(Object value) {
    this.function.invoke(value);
  }

  /**
   * Equality and hashCode depend only on the wrapped function, so any Observer that is also a
   * FunctionAdapter around an equal function compares equal.
   */
  @Override
  public final boolean equals(Object object) {
    if ((object instanceof Observer) && (object instanceof FunctionAdapter)) {
      return Intrinsics.areEqual(this.function, (Object) ((FunctionAdapter) object).getFunctionDelegate());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return this.function.hashCode();
  }
}
