// Stand-in for Firebase Dynamic Links' ShortDynamicLink, used because the library can't run here.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public interface ShortDynamicLink {
    Uri getShortLink();
}
