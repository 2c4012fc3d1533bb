/*
 * Declares an empty ViewModel with no fields or methods, so it holds no state.
 */
package app.inhouse;

import androidx.lifecycle.ViewModel;

public final class InhouseViewModel extends ViewModel {

}
