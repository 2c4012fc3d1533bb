package doctors;

import androidx.lifecycle.ViewModel;

/**
 * Adds no members to its superclass and relies only on what ViewModel provides.
 */
public final class DoctorSearchViewModel extends ViewModel {
}
