package translation;

import bn.c_2;
import bn.e_2;
import bn.o_2;

import com.ixrevio.doctorsapp.entities.contentTranlation.TranslationResponse;

import gk.d_2;

import zm.b0_2;

/**
 * Each argument is sent under the key in its annotation: q, target, source and format.
 */
public interface TranslateApi {
    int $stable = 0;

    @e_2
    @o_2("translate")
    Object translate(@c_2("q") String query,
                     @c_2("target") String target,
                     @c_2("source") String source,
                     @c_2("format") String format,
                     d_2<? super b0_2<TranslationResponse>> continuation);
}
