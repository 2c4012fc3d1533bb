/*
 * Holds a label and a detail string in a ViewModel with public mutable fields.
 */
package app.ui.listeners;

import androidx.lifecycle.ViewModel;

public final class BundleViewModel extends ViewModel {
    public String detailText;
    public String labelText;
}
