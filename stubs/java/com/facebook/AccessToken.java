// Stand-in for the Facebook SDK's AccessToken: there is never a current token here, because Facebook login can't run.
package com.facebook;

import java.util.Date;

public final class AccessToken {
    private final String token;
    private final Date expires;

    private AccessToken(String token, Date expires) {
        this.token = token;
        this.expires = expires;
    }

    public static AccessToken getCurrentAccessToken() {
        return null;
    }

    public static boolean isCurrentAccessTokenActive() {
        return false;
    }

    public String getToken() {
        return token;
    }

    public Date getExpires() {
        return expires;
    }
}
