/*
 * Signs in through the app's API client against a local test backend. One test checks that a
 * profile request, made after the token is stored, returns the signed-in doctor. The other checks
 * that a wrong password returns the server's message.
 */
package app.api

import android.content.Context
import org.robolectric.RuntimeEnvironment
import backend.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
class DoctorApiSignInTest {
    private lateinit var server: BackendServer
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun startBackend() {
        server = testing.AppTesting.startBackend()
        // Gives ApiHelper the test application before any request is made.
        ApiHelper.appRef = WeakReference(context)
        // Cleared so getApi builds a fresh client, and no client from an earlier test carries
        // over.
        ApiHelper.cachedApi = null
    }

    @After
    fun stopBackend() = server.stop()

    @Test
    fun signedInCallsCarryTheStoredToken() = runBlocking {
        val login = ApiHelper.getApi().login("doctor@example.com", "secret123", "", "", "android")
        assertEquals(200, login.body()!!.status)
        val data = login.body()!!.data
        // commit writes synchronously, so the values are stored before the next client is built.
        context.getSharedPreferences("AuthPrefs", Context.MODE_PRIVATE).edit()
            .putString("access_token", data.accessToken).putString("token_type", data.tokenType).commit()
        // Cleared again so the client built next is built after the token was stored.
        ApiHelper.cachedApi = null

        val profile = ApiHelper.getApi().getProfile()
        assertEquals("doctor@example.com", profile.body()!!.profileData.email)
    }

    @Test
    fun wrongPasswordGetsTheServersMessage() = runBlocking {
        val login = ApiHelper.getApi().login("doctor@example.com", "wrong", "", "", "android")
        // A wrong password still comes back as a body with status 400 rather than a null body, so
        // body() is read just as on success.
        assertEquals(400, login.body()!!.status)
        assertEquals("These credentials do not match our records.", login.body()!!.message)
    }
}
