/*
 * Empty ViewModel for pending sessions; it keeps no state and adds no behaviour.
 */
package app.pendingsessions;

import androidx.lifecycle.ViewModel;

public final class PendingSessionsViewModel extends ViewModel {}
