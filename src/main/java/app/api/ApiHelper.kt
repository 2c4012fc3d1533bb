package app.api

import android.content.Context
import app.network.ApiClient
import com.ixrevio.doctorsapp.R
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.lang.ref.WeakReference

/**
 * Holds the app's REST client, built on [ApiClient] the way translation.TranslateApiProvider is. The
 * base URL is the api_base_url string resource, and every call carries the stored token as
 * "Authorization: <token_type> <access_token>" from AuthPrefs. Callers reset [service] or [cachedApi] to
 * null after sign-in or a profile save, and the next call builds the client again.
 */
object ApiHelper : ApiClient<DoctorApi>() {

    // Set by App.onCreate; resources and AuthPrefs are read through it.
    @JvmField
    var appRef: WeakReference<out Context>? = null

    // The client handed out by getApi(); null makes the next getApi() build a new one.
    @JvmField
    var cachedApi: DoctorApi? = null

    // The Authorization value read from AuthPrefs; null makes the next call read it again.
    @JvmField
    var cachedToken: String? = null

    val instance: ApiHelper
        get() = this

    val doctorApi: DoctorApi
        @JvmName("doctorApi") get() = getApi()

    fun getApi(): DoctorApi {
        if (cachedApi == null) {
            service = null
        }
        val api = getService()
        cachedApi = api
        return api
    }

    fun getDoctorApi(): DoctorApi = getApi()

    fun service(): DoctorApi = getApi()

    private fun context(): Context =
        appRef?.get() ?: throw IllegalStateException("ApiHelper.appRef is not set")

    override fun getBaseUrl(): String = context().getString(R.string.api_base_url)

    override fun getServiceClass(): Class<DoctorApi> = DoctorApi::class.java

    override fun createHttpClient(): OkHttpClient {
        cachedToken = null
        return OkHttpClient.Builder()
            .addInterceptor(Interceptor { chain ->
                val authorization = authorization()
                val request = chain.request()
                chain.proceed(
                    if (authorization == null) request
                    else request.newBuilder().header("Authorization", authorization).build()
                )
            })
            .build()
    }

    // No header is sent before sign-in, when AuthPrefs holds no access_token.
    private fun authorization(): String? {
        cachedToken?.let { return it }
        val prefs = context().getSharedPreferences("AuthPrefs", Context.MODE_PRIVATE)
        val token = prefs.getString("access_token", "") ?: ""
        if (token.isBlank()) return null
        val type = prefs.getString("token_type", "") ?: ""
        return "$type $token".trim().also { cachedToken = it }
    }
}
