package app.callbacks;

import androidx.lifecycle.v0_2;

/**
 * Empty subclass of {@link v0_2} with no behaviour of its own.
 */
public final class AppViewModel extends v0_2 {
}
