package consultations;

import androidx.lifecycle.ViewModel;

/**
 * The open-consultations list's model. It holds no state: pages are requested through
 * ConsultationsParams.
 */
public class ConsultationsViewModel extends ViewModel {
}
