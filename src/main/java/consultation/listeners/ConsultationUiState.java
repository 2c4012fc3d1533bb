/*
 * ViewModel carrying two flags, error and loading, both false until set.
 */
package consultation.listeners;

import androidx.lifecycle.ViewModel;

public final class ConsultationUiState extends ViewModel {
    public boolean hasError;
    public boolean isLoading;
}
