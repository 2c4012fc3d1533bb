package app.labs.mylabs;

import androidx.lifecycle.v0_2;

/**
 * Declares no state or methods of its own.
 */
public final class MyLabsViewModel extends v0_2 {
}
