package app.callbacks;

import androidx.lifecycle.ViewModel;

/**
 * Empty subclass of {@link ViewModel} with no behaviour of its own.
 */
public final class AppViewModel extends ViewModel {
}
