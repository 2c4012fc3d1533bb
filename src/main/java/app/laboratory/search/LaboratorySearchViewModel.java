/*
 * A ViewModel with no state or methods of its own, held by the search sheet.
 */
package app.laboratory.search;

import androidx.lifecycle.ViewModel;

public final class LaboratorySearchViewModel extends ViewModel {
}
