/*
 * Empty ViewModel with no state or methods of its own.
 */
package app.labs.mylabs;

import androidx.lifecycle.ViewModel;

public final class MyLabsViewModel extends ViewModel {
}
