// Stand-in for the Facebook SDK's FacebookActivity: finishes at once as cancelled, because Facebook login needs the
// network and the Facebook app.
package com.facebook;

import android.app.Activity;
import android.os.Bundle;

public class FacebookActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
