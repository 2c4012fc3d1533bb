/*
 * A ViewModel with no fields or methods; it holds no state.
 */
package inhouse;

import androidx.lifecycle.ViewModel;

public final class InhouseViewModel extends ViewModel {
}
