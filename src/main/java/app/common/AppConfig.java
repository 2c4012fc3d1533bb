/*
 * Holds process-wide values: video call presets, the storage settings that
 * MediaStorageUtils.createPresignedUrl reads, background color ids, one shared mutable list and
 * the call channel name builder. The two key strings are Base64 text that createPresignedUrl
 * decodes into credentials on each call. The static fields are set when the class loads, and only
 * medicineList can change afterwards.
 */
package app.common;

import com.amazonaws.regions.Regions;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.consultationDetail.prescription.addNewPrescriptions.model.SubmitMedicineCustomModel;

import io.agora.rtc2.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

/**
 * Global configuration constants for the app.
 */
public final class AppConfig {
    // Video encoder dimension presets
    public static final VideoEncoderConfiguration.VideoDimensions[] videoDimensions =
            {
                    VideoEncoderConfiguration.VD_160x120,
                    VideoEncoderConfiguration.VD_320x180,
                    VideoEncoderConfiguration.VD_320x240,
                    VideoEncoderConfiguration.VD_640x360,
                    VideoEncoderConfiguration.VD_640x480,
                    VideoEncoderConfiguration.VD_1280x720,
            };
    /**
     * Six rates in ascending order, from 1 to 30 frames per second, the same count as the six
     * ascending dimension presets above.
     */
    public static final VideoEncoderConfiguration.FRAME_RATE[] frameRates =
            {
                    VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_1,
                    VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_7,
                    VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_10,
                    VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                    VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_24,
                    VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30,
            };

    /**
     * createPresignedUrl Base64-decodes this and secretKey as UTF-8 text to form the storage key
     * ID and secret.
     */
    public static final String accessKeyId = "QUqERUjTQ4OQVMEAXpoAV7mWF1h=";
    public static final String secretKey = "WEKFJOUEyFQ0V0mEIt5QxECjAXfJAXXvkXZqAAGqDEW7PWnoKmFLXd==";
    /**
     * Bucket and region together locate the stored objects that signed links point at;
     * createPresignedUrl turns the region into a Region object.
     */
    public static final String bucketName = "acmehealth-static-assets";
    public static final Regions region = Regions.ME_SOUTH_1;


    /**
     * Static and not final, so any code may add to it, clear it or replace it, and every reader
     * sees the change until the process ends.
     */
    public static ArrayList<SubmitMedicineCustomModel> medicineList = new ArrayList<>();

    /**
     * Nine background color resource ids in a fixed order. A caller that picks one by a running
     * index must take the index modulo 9, so index 10 gives 10 % 9 = 1 and the second entry.
     */
    public static final List<Integer> colorResIds = kotlin.collections.CollectionsKt.listOf(
            new Integer[]{
                    R.color.df_bg_1,
                    R.color.df_bg_2,
                    R.color.df_bg_3,
                    R.color.df_bg_4,
                    R.color.df_bg_5,
                    R.color.df_bg_7,
                    R.color.df_bg_8,
                    R.color.df_bg_9,
                    R.color.df_bg_10,
            });

    /**
     * The presets under the name the call permission handlers read.
     */
    public static final VideoEncoderConfiguration.VideoDimensions[] VIDEO_DIMENSIONS = videoDimensions;

    /**
     * The channel name of a call between the two users, as built by buildChannelName.
     */
    public static String getChannelName(String callerId, String calleeId) {
        return buildChannelName(callerId, calleeId);
    }

    /**
     * Builds an identifier from two numeric user IDs and the current time.
     * Throws if either ID is null, blank or not a number.
     */
    public static String buildChannelName(String callerId, String calleeId) {
        Integer callerNumber;
        // Empty or whitespace-only IDs, and a null callee ID, take the else branch and throw the
        // null/blank message.
        if (!StringsKt.isBlank(callerId) && (calleeId != null && !StringsKt.isBlank(calleeId))) {
            // toIntOrNull gives null for non-numeric text or a value outside the int range, such
            // as "3000000000". Leading zeros are dropped, so "007" becomes 7.
            callerNumber = StringsKt.toIntOrNull(callerId);
            Integer calleeNumber = StringsKt.toIntOrNull(calleeId);
            if (callerNumber != null && calleeNumber != null) {
                // Example: caller "12" and callee "34" at millisecond 5000 give "12_34_5000".
                // Because of the timestamp, two calls for the same pair differ unless they are
                // made in the same millisecond.
                return callerNumber + "_" + calleeNumber + "_" + System.currentTimeMillis();
            } else {
                // Reached when both IDs are present but at least one is not a valid int; the
                // message says null even then.
                throw new RuntimeException("User ID is null");
            }
        } else {
            String str = "User ID is null/blank";
            throw new RuntimeException(str);
        }
    }

}
