/*
 * Holds two mutable strings, draftText and statusFilter, that outlive configuration changes.
 */
package app.handlers;

import androidx.lifecycle.ViewModel;

public final class SessionViewModel extends ViewModel {
    public String draftText;
    public String statusFilter;
}
