/*
 * Stores sign-in results in the private "AuthPrefs" preferences file and reads one display setting
 * back from it. saveLoginData builds an AuthPrefs, writes the token fields and the social identity
 * through BasePrefs, then clears ApiHelper's cached API. getDefaultCommentSort opens the same file
 * name directly instead of through an AuthPrefs instance, so both places must use the same name.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixrevio.doctorsapp.entities.auth.LoginResponseData;
import com.ixrevio.doctorsapp.ui.auth.SignInActivity;

import app.api.ApiHelper;

import kotlin.jvm.internal.Intrinsics;

public final class AuthPrefs extends BasePrefs {
    public AuthPrefs(Context context) {
        super(context, "AuthPrefs");
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public static final class AuthPrefsHelper {
        public static String getDefaultCommentSort(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            SharedPreferences prefs = context.getSharedPreferences("AuthPrefs", 0);
            Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(...)");
            // A missing key and a stored null both yield "all".
            String string = prefs.getString("default_comment_sort", "all");
            return string != null ? string : "all";
        }

        public static void saveLoginData(SignInActivity context, LoginResponseData data, String socialId, String socialType) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(data, "data");
            Intrinsics.checkNotNullParameter(socialId, "socialId");
            Intrinsics.checkNotNullParameter(socialType, "socialType");
            BasePrefs AuthPrefs2 = new AuthPrefs(context);
            AuthPrefs2.writeString("access_token", data.getAccessToken());
            AuthPrefs2.writeString("token_type", data.getTokenType());
            // writeLong takes the value before the key, the reverse of writeString.
            AuthPrefs2.writeLong(data.getExpiresIn(), "expires_in");
            AuthPrefs2.writeString("social_id", socialId);
            AuthPrefs2.writeString("social_type", socialType);
            // This runs after all five writes, so the cached API is dropped only once the new
            // token is in the preferences.
            ApiHelper.INSTANCE.cachedApi = null;
        }
    }
}
