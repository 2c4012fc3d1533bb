package app.pendingsessions;

import androidx.lifecycle.v0_2;

/**
 * This view model has no state or behaviour of its own.
 */
public final class PendingSessionsViewModel extends v0_2 {}
