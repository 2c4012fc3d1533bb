/*
 * Adapts a CallHistoryObserver function to the LiveData Observer interface by forwarding each
 * changed value to it. Equality and hash code follow the wrapped function, so two wrappers around
 * the same function count as the same observer in lookups.
 */
package callhistory;

import androidx.lifecycle.Observer;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ObserverWrapper implements Observer, FunctionAdapter {
        public final Function1 function;

        public ObserverWrapper(CallHistoryObserver observer) {
            this.function = observer;
        }

        @Override
        public final Function<?> getFunctionDelegate() {
            return this.function;
        }

        @Override
        public final void onChanged(Object obj) {
            this.function.invoke(obj);
        }

        @Override
        public final boolean equals(Object obj) {
            // Equal only to an object implementing both interfaces whose a() matches this function
            // under Intrinsics.a.
            boolean areEqual = obj instanceof Observer && (obj instanceof FunctionAdapter) ? Intrinsics.areEqual(this.function, ((FunctionAdapter) obj).getFunctionDelegate()) : false;
            return areEqual;
        }

        @Override
        public final int hashCode() {
            return this.function.hashCode();
        }
    }
