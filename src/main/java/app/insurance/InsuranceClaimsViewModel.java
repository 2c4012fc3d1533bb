/*
 * Declares no state or methods; the fragment obtains it through its view model lazy.
 */
package app.insurance;

import androidx.lifecycle.ViewModel;

public final class InsuranceClaimsViewModel extends ViewModel {
}
