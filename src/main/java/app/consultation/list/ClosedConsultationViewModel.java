/*
 * Empty view model holding no state or behaviour of its own.
 */
package app.consultation.list;

import androidx.lifecycle.ViewModel;

public final class ClosedConsultationViewModel extends ViewModel {
}
