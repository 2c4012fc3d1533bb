package app.contenttranslation;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.common.UtilsKt;
import app.network.Result;

import com.ixrevio.doctorsapp.entities.contentTranlation.TranslationResponse;

/**
 * Holds no state: each call starts one translation request and hands its result out as LiveData.
 */
public final class ContentTranslationViewModel extends ViewModel {

    public final LiveData<Result<TranslationResponse>> toLiveData(TranslateContentBlock block) {
        return UtilsKt.toLiveData(block);
    }

    public final LiveData<Result<TranslationResponse>> translate(String content, String target) {
        return toLiveData(new TranslateContentBlock(content, target));
    }
}
