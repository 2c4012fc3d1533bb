// Stand-in for Firebase's KTX entry object, used because the library can't run here.
package com.google.firebase.ktx

object Firebase
