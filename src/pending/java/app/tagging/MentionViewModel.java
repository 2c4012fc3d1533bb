package app.tagging;

import androidx.lifecycle.v0_2;

/**
 * Declares no state or behaviour of its own.
 */
public final class MentionViewModel extends v0_2 {
}
