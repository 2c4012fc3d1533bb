/*
 * Receives the result of a Graph "me" lookup made during token login. On success it adds the user
 * id to the extras and completes the login; otherwise it ends the login with an ERROR result. The
 * JSON failure path and onFailure build the same message, and both complete the login client's
 * pending request, not the request held in this callback.
 */
package app.ui.callbacks3;

import android.os.Bundle;
import android.text.TextUtils;

import app.support.SdkRuntimeException;

import platform.GraphUtility;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class GraphUserCallback implements GraphUtility.GraphMeCallback {
    public final Bundle extras;
    public final TokenLoginHandler loginMethod;
    public final LoginClient.Request request;

    public GraphUserCallback(Bundle bundle, TokenLoginHandler loginMethod, LoginClient.Request request) {
        this.extras = bundle;
        this.loginMethod = loginMethod;
        this.request = request;
    }

    @Override // platform.GraphUtility.GraphMeCallback
    public void onSuccess(JSONObject jSONObject) {
        try {
            // A null response stores a null user id instead of failing. A response without "id"
            // throws JSONException, which skips completeLogin and goes to the error path.
            this.extras.putString("com.facebook.platform.extra.USER_ID", jSONObject == null ? null : jSONObject.getString("id"));
            this.loginMethod.completeLogin(this.extras, this.request);
        } catch (JSONException e2) {
            TokenLoginHandler handler = this.loginMethod;
            LoginClient loginClient = handler.getLoginClient();
            LoginClient.Request pendingRequest = handler.getLoginClient().pendingRequest;
            String message = e2.getMessage();
            // The parts are joined with ": ", so an exception message M gives "Caught exception:
            // M", and a null message gives just "Caught exception".
            ArrayList list = new ArrayList();
            list.add("Caught exception");
            if (message != null) {
                list.add(message);
            }
            loginClient.complete(new LoginClient.Result(pendingRequest, LoginClient.Result.Code.ERROR, null, TextUtils.join(": ", list), null));
        }
    }

    @Override // platform.GraphUtility.GraphMeCallback
    public void onFailure(SdkRuntimeException sdkRuntimeException) {
        LoginMethodHandler handler = this.loginMethod;
        LoginClient loginClient = handler.getLoginClient();
        LoginClient.Request pendingRequest = handler.getLoginClient().pendingRequest;
        // A null exception is treated the same as one without a message.
        String message = sdkRuntimeException == null ? null : sdkRuntimeException.getMessage();
        ArrayList list = new ArrayList();
        list.add("Caught exception");
        if (message != null) {
            list.add(message);
        }
        loginClient.complete(new LoginClient.Result(pendingRequest, LoginClient.Result.Code.ERROR, null, TextUtils.join(": ", list), null));
    }
}
