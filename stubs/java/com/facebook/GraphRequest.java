// Stand-in for the Facebook SDK's GraphRequest, used because the Graph API can't be reached here: "me" answers, on the
// main thread, with the requested fields of the device's Facebook user (FacebookActivity.deviceUser) when the access
// token is that user's; any other request answers with no object.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    private final AccessToken accessToken;
    private final String graphPath;
    private Bundle parameters;
    private final Callback callback;

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.parameters = parameters == null ? new Bundle() : parameters;
        this.callback = callback;
    }

    public Bundle getParameters() {
        return parameters;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        JSONObject user = FacebookActivity.deviceUser;
        JSONObject answer = null;
        if ("me".equals(graphPath) && user != null && accessToken != null
                && user.optString("id").equals(accessToken.getUserId())) {
            answer = new JSONObject();
            for (String field : parameters.getString("fields", "id").split(",")) {
                try {
                    if (user.has(field)) answer.put(field, user.get(field));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        JSONObject object = answer;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(new GraphResponse(object)));
        }
    }
}
