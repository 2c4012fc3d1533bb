package app.labs.investigation;

import androidx.lifecycle.ViewModel;

/**
 * Declares no members; all behaviour comes from ViewModel.
 */
public final class InvestigationViewModel extends ViewModel {}
