/*
 * Adds no overrides, so every animator callback is a no-op.
 */
package app.common;

import android.animation.AnimatorListenerAdapter;

public final class FadeListener extends AnimatorListenerAdapter {
}
