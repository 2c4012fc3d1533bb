/*
 * Turns accelerometer readings into a shake signal. Each event's three axis values are scaled to
 * multiples of standard gravity, and a total magnitude above 2.3 g counts as a shake that is
 * passed to the listener. Both sensor callbacks run under CrashShieldHandler. It skips the object
 * once it is flagged as crashing and takes any throwable instead of letting it escape.
 */
package app.motion;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import kotlin.jvm.internal.Intrinsics;

public final class ShakeDetector implements SensorEventListener {
    /**
     * Events are ignored while this is null.
     */
    public OnShakeListener listener;

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return;
        }
        try {
            Intrinsics.checkNotNullParameter(sensor, "sensor");
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return;
        }
        try {
            Intrinsics.checkNotNullParameter(event, "event");
            OnShakeListener shakeListener = this.listener;
            if (shakeListener != null) {
                float[] values = event.values;
                // For an accelerometer the three values are x, y and z acceleration in m/s²,
                // gravity included.
                float x = values[0];
                float y = values[1];
                float z = values[2];
                // Acceleration per axis in units of g
                double gX = x / SensorManager.GRAVITY_EARTH;
                double gY = y / SensorManager.GRAVITY_EARTH;
                double gZ = z / SensorManager.GRAVITY_EARTH;
                boolean isShake;
                // A phone at rest reading (0, 0, 9.81) gives about 1 g, so no shake. A reading of
                // (20, 15, 9.81) gives about 2.04, 1.53 and 1.0 g, a magnitude near 2.74, so it
                // counts as a shake.
                if (Math.sqrt(gZ * gZ + (gY * gY + gX * gX)) > 2.3) {
                    isShake = true;
                } else {
                    isShake = false;
                }

                // The listener must be a MultiCallback. The cast sits inside the try, so any other
                // type ends up in handleThrowable.
                if (isShake) {
                    ((MultiCallback) shakeListener).sendShakeEvent();
                }
            }
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, this);
        }
    }

    /**
     * Declares no methods, which is why the detector casts the listener to reach the notification.
     */
    public interface OnShakeListener {
    }
}
