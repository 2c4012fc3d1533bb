package app.viewmodel;

import androidx.lifecycle.v0_2;

/**
 * It holds no state or logic and only extends v0_2.
 */
public final class ScreenViewModel extends v0_2 {

}
