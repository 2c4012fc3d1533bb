package app.veldavan.listeners;

import androidx.lifecycle.ViewModel;

/**
 * View model of the lab-order upload screen. The screen only forces its creation before each
 * request; the requests themselves are started by the click listener.
 */
public final class VeldaVanViewModel extends ViewModel {}
