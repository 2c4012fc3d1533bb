// Stand-in for the Facebook SDK's AccessToken, used because Facebook login can't run here: a token the login screen
// stand-in (FacebookActivity) issued for a user, valid for 60 days; the current one is set by a login and cleared by
// LoginManager.logOut.
package com.facebook;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class AccessToken {
    private static AccessToken current;

    private final String token;
    private final String userId;
    private final Date expires;

    public AccessToken(String token, String userId) {
        this.token = token;
        this.userId = userId;
        this.expires = new Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(60));
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken token) {
        current = token;
    }

    public static boolean isCurrentAccessTokenActive() {
        return current != null && new Date().before(current.expires);
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public Date getExpires() {
        return expires;
    }
}
