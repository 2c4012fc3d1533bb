// Stand-in for the Facebook SDK's login screen (FacebookActivity), used because Facebook login needs the network and the
// Facebook app. The user logged in to Facebook on the device is deviceUser (the Graph API's "me": id, name, email),
// which a run or a test sets; the screen finishes at once with an access token for that user, or as cancelled when
// there is none.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONObject;

import java.util.UUID;

public class FacebookActivity extends Activity {
    /** The Facebook user logged in on the device (id, name, email); null when there is none. */
    public static JSONObject deviceUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (deviceUser == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent()
                    .putExtra("access_token", UUID.randomUUID().toString())
                    .putExtra("user_id", deviceUser.optString("id")));
        }
        finish();
    }
}
