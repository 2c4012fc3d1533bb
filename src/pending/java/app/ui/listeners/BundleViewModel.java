package app.ui.listeners;

import androidx.lifecycle.v0_2;

/**
 * Holds bundle detail and label text; both stay null until assigned.
 */
public final class BundleViewModel extends v0_2 {
    public String detailText;
    public String labelText;
}
