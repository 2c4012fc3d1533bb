// Stand-in for the Facebook SDK's CallbackManager: no Facebook activity ever returns a result here, so nothing is
// handled. Used because Facebook login can't run here.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
