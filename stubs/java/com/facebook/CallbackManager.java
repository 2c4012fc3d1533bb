// Stand-in for the Facebook SDK's CallbackManager, used because Facebook login can't run here: the login screen's
// result (request code 64206, the SDK's login request code) goes to LoginManager, which answers its callback.
package com.facebook;

import android.content.Intent;

import com.facebook.login.LoginManager;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> requestCode == LoginManager.LOGIN_REQUEST_CODE
                    && LoginManager.getInstance().onActivityResult(resultCode, data);
        }
    }
}
