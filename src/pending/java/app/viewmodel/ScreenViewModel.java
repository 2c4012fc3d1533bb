package app.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * It holds no state or logic and only extends v0_2.
 */
public final class ScreenViewModel extends ViewModel {

}
