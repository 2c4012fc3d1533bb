package callhistory;

import androidx.lifecycle.i0_2;

import ck.d_2;

import pk.l_2;

import qk.f_2;
import qk.k_2;

/**
 * Wraps a CallHistoryObserver. Equality and hash code follow the wrapped function, so two wrappers
 * around the same observer match.
 */
public final class ObserverWrapper implements i0_2, f_2 {
        public final l_2 function;

        public ObserverWrapper(CallHistoryObserver observer) {
            this.function = observer;
        }

        @Override
        public final d_2<?> a() {
            return this.function;
        }

        @Override
        public final void b(Object obj) {
            this.function.invoke(obj);
        }

        @Override
        public final boolean equals(Object obj) {
            // Equal only to an object implementing both interfaces whose a() matches this function
            // under k_2.a.
            boolean areEqual = obj instanceof i0_2 && (obj instanceof f_2) ? k_2.a(this.function, ((f_2) obj).a()) : false;
            return areEqual;
        }

        @Override
        public final int hashCode() {
            return this.function.hashCode();
        }
    }
