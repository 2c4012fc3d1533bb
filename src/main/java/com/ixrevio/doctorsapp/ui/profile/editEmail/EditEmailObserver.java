/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, passing each emitted value to the
 * function and discarding its return.
 */
package com.ixrevio.doctorsapp.ui.profile.editEmail;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class EditEmailObserver implements Observer, FunctionAdapter {
   public final Function1 function;

   public EditEmailObserver(Function1 function) {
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

   @Override
   public final boolean equals(Object other) {
      // Equality needs the other object to be both an Observer and a FunctionAdapter; anything
      // else, null included, gives false. Otherwise the wrapped functions are compared, and
      // hashCode hashes the same function to match.
      boolean isObserver = other instanceof Observer;
      boolean result = false;
      if (isObserver && other instanceof FunctionAdapter) {
         Function<?> delegate = ((FunctionAdapter) other).getFunctionDelegate();
         result = Intrinsics.areEqual(this.function, delegate);
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return this.function.hashCode();
   }
}
