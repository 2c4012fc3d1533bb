package app.tagging;

import androidx.lifecycle.ViewModel;

/**
 * Declares no state or behaviour of its own.
 */
public final class MentionViewModel extends ViewModel {
}
