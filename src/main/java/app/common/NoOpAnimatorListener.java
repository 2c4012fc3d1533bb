package app.common;

import android.animation.AnimatorListenerAdapter;

/**
 * Animator listener that performs no operations.
 */
public final class NoOpAnimatorListener extends AnimatorListenerAdapter {
}
