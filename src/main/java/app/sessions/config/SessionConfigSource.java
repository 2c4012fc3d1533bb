/*
 * Provides optional session settings as nullable boxed values, plus a suspending refresh of the
 * source.
 */
package app.sessions.config;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SessionConfigSource {

    kotlin.time.Duration getRestartTimeout();

    Boolean getSessionEnabled();

    Double getSamplingRate();

    Object refresh(Continuation<? super Unit> continuation);
}
