/*
 * Provides shared plumbing for call screens built on the application-wide RtcEngine and
 * EngineConfig that App holds, so every call activity in the process uses the same engine and the
 * same config object. A subclass registers itself for engine events with addCallHandler, sets
 * encoding with configEngine, then joinCallChannel, and later leaveCallChannel and
 * removeCallHandler. The lifecycle hooks call onLayoutReady once after the first layout pass and
 * call releaseResources before the activity is torn down.
 */
package app.imagezoom;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import app.logging.AppLogger;

import com.ixrevio.doctorsapp.App;
import com.ixrevio.doctorsapp.agora.entities.AGEventHandler;
import com.ixrevio.doctorsapp.agora.entities.DuringCallEventHandler;
import com.ixrevio.doctorsapp.agora.entities.EngineConfig;

import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.video.VideoCanvas;
import io.agora.rtc2.video.VideoEncoderConfiguration;

public abstract class BaseCallActivity extends BaseActivity implements DuringCallEventHandler {
    /**
     * Holds the last value delivered through onDuration; it starts at 0 and is written nowhere
     * else in this class.
     */
    public int duration = 0;
    /**
     * Adds the given activity to the application-wide event handler so it receives engine
     * callbacks; removeCallHandler undoes this, and without it a destroyed activity stays
     * registered.
     */
    public final void addCallHandler(BaseCallActivity baseCallActivity) {
        var app = ((App) getApplication());

        app.getEngineEventHandler().addEventHandler(baseCallActivity);
    }

    public final EngineConfig getEngineConfig() {
        var app = ((App) getApplication());
        // Creates the config lazily on the App instance, so every call activity shares one object
        // and sees the same mChannel.
        if (app.engineConfig == null) {
            app.engineConfig = new EngineConfig();
        }
        return app.engineConfig;
    }

    public final void configEngine(VideoEncoderConfiguration.VideoDimensions videoDimensions, VideoEncoderConfiguration.FRAME_RATE frameRate, String encryptionSecret, String encryptionMode) {
        // Encryption is set only when a secret is given, so a null or empty secret leaves the
        // engine's current encryption settings as they are; the mode is set before the secret.
        if (!TextUtils.isEmpty(encryptionSecret)) {
            getRtcEngine().setEncryptionMode(encryptionMode);
            getRtcEngine().setEncryptionSecret(encryptionSecret);
        }

        AppLogger.INSTANCE.d("configEngine " + videoDimensions + " " + frameRate + " " + encryptionMode);
        // Uses the standard bitrate and a fixed portrait orientation whatever dimensions and frame
        // rate the caller passes.
        getRtcEngine().setVideoEncoderConfiguration(new VideoEncoderConfiguration(
                videoDimensions,
                frameRate,
                VideoEncoderConfiguration.STANDARD_BITRATE,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));
    }

    public final void joinCallChannel(int uid, String mChannel) {
        // Joins without a token and passes the package name as the third argument; the channel is
        // stored in the shared config only after the join is requested.
        getRtcEngine().joinChannel(null, mChannel, getPackageName(), uid);
        getEngineConfig().mChannel = mChannel;

        AppLogger.INSTANCE.d("joinChannel "+ mChannel + " " + uid);
    }

    public final void leaveCallChannel(String reason) {
        AppLogger.INSTANCE.d("leaveChannel " + reason);
        // Clears the stored channel before leaving and resets the config afterwards, so no later
        // screen sees the old channel.
        getEngineConfig().mChannel = null;
        getRtcEngine().leaveChannel();

        getEngineConfig().reset();
        setCallStatus(2);
    }

    public final void removeCallHandler(AGEventHandler aGEventHandler) {
        var app = ((App) getApplication());
        app.getEngineEventHandler().removeEventHandler(aGEventHandler);
    }

    /**
     * Gets rtc engine.
     *
     * @return the rtc engine
     */
    public final RtcEngine getRtcEngine() {
        // The engine is owned by App; this accessor only borrows it, so call activities must not
        // destroy it.
        return ((App) getApplication()).getRtcEngine();
    }

    /**
     * Called from onDestroy before super.onDestroy, so subclasses can still use their views and
     * the engine while releasing.
     */
    public abstract void releaseResources();

    /**
     * Called exactly once, after the first global layout of the content view, when views already
     * have their sizes.
     */
    public abstract void onLayoutReady();

    /**
     * Sets local preview.
     *
     * @param start    the start
     * @param renderer the renderer
     */
    public final void setLocalPreview(boolean start, SurfaceView renderer) {
        if (start) {
            // RENDER_MODE_HIDDEN fills the view and crops the overflow; uid 0 refers to the local
            // user.
            getRtcEngine().setupLocalVideo(new VideoCanvas(renderer, VideoCanvas.RENDER_MODE_HIDDEN, 0));
            getRtcEngine().startPreview();
        } else {
            getRtcEngine().stopPreview();
        }
    }

    /**
     * Close ime.
     *
     * @param view the view
     */
    public final void closeIME(View view) {
        // A null view does nothing; focus is cleared only when the input method service is
        // available.
        if (view != null) {
            InputMethodManager v =
                    (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (v != null) {
                v.hideSoftInputFromWindow(view.getWindowToken(), 0);
                view.clearFocus();
            }
        }
    }

    /**
     * Empty and final, so the back key does nothing in any call activity, and subclasses cannot
     * change that.
     */
    @Override
    public final void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View contentView = findViewById(android.R.id.content);

        final View root = contentView;
        root.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removes itself on the first callback; otherwise onLayoutReady would run
                        // again on every later layout pass.
                        root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        onLayoutReady();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Resources are released before the framework tears down the activity.
        releaseResources();
        super.onDestroy();
    }

    @Override
    public final void onDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isFinishing();
            }
        }, 500);
    }

}
