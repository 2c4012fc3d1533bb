/*
 * Declares a Retrofit service with one suspending POST to the translate endpoint. It sends the
 * text, the target and source languages and the format as query parameters, and returns the
 * Retrofit Response that wraps a TranslationResponse.
 */
package translation;

import retrofit2.http.Query;
import retrofit2.http.POST;

import com.ixrevio.doctorsapp.entities.contentTranlation.TranslationResponse;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

public interface TranslateApi {
    int $stable = 0;

    /**
     * The Continuation parameter makes this a Kotlin suspend function, so it is called from a
     * coroutine.
     */
    @POST("translate")
    Object translate(@Query("q") String query,
                     @Query("target") String target,
                     @Query("source") String source,
                     @Query("format") String format,
                     Continuation<? super Response<TranslationResponse>> continuation);
}
