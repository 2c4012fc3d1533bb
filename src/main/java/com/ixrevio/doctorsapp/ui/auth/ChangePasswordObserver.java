/*
 * Adapts a Kotlin one-argument function into a LiveData Observer: each onChanged value is passed
 * to the wrapped handler, and the handler's return value is dropped.
 */
package com.ixrevio.doctorsapp.ui.auth;

import androidx.lifecycle.Observer;

import app.auth2.ChangePasswordResultHandler;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ChangePasswordObserver implements Observer, FunctionAdapter {
  public final Function1 function;

  public ChangePasswordObserver(ChangePasswordResultHandler function) {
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
   * Two adapters are equal when they wrap equal functions, so a new wrapper around the same
   * handler matches an existing one; hashCode uses the same function to stay consistent with
   * equals.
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
