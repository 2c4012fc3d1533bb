// Stand-in for Agora RTC 4.x's Constants: only the values the app uses, because the SDK (native + cloud) can't run here.
package io.agora.rtc2;

public class Constants {
    public static final int CHANNEL_PROFILE_COMMUNICATION = 0;
    public static final int USER_OFFLINE_QUIT = 0;
}
