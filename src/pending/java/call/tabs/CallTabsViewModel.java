package call.tabs;

import androidx.lifecycle.ViewModel;

/**
 * Holds no fields or logic of its own.
 */
public final class CallTabsViewModel extends ViewModel {
}
