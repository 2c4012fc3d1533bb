/*
 * Starts background work for the sign-in, call and profile screens and hands each result back as
 * LiveData. Each method only checks some arguments for null and packages them into a continuation
 * object. That object goes either to the androidx liveData builder on the IO dispatcher or to
 * UtilsKt.toLiveData, and this class does nothing else with the arguments. The liveData builder
 * runs its block only once the returned LiveData has an active observer. Six methods are static
 * and need no ViewModel instance; only fetchCurrentUser and toSignatureUri are instance methods.
 */
package app.auth2;

import android.content.ContentResolver;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.ViewModel;
import app.common.UtilsKt;
import java.io.File;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import com.ixrevio.doctorsapp.entities.profile.ProfileResponse;
import retrofit2.Response;

public final class AuthViewModel extends ViewModel {
    /**
     * Starts with no value, so observers get nothing until a File is set. It is public and
     * mutable, so any holder of the ViewModel can write to it.
     */
    public androidx.lifecycle.MutableLiveData<File> selectedImage = new androidx.lifecycle.MutableLiveData<>();

    /**
     * Only contentUrl and filePath are checked; a null contentResolver reaches
     * ContentToFileContinuation unchecked. The checks throw on the calling thread before any
     * LiveData is built, so a bad argument fails at the call site rather than inside the
     * coroutine.
     */
    public static androidx.lifecycle.LiveData copyUriToFile(ContentResolver contentResolver, Uri contentUrl, String filePath) {
        Intrinsics.checkNotNullParameter(contentUrl, "contentUrl");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        return androidx.lifecycle.CoroutineLiveDataKt.liveData(Dispatchers.getIO(), new ContentToFileContinuation(contentResolver, contentUrl, filePath, null));
    }

    /**
     * Only sessionId is checked for null. callStatus, duration, startTime and endTime reach
     * EndCallApiContinuation as given and may be null.
     */
    public static androidx.lifecycle.LiveData saveSession(String sessionId, String callStatus, String duration, String startTime, String endTime) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        return androidx.lifecycle.CoroutineLiveDataKt.liveData(Dispatchers.getIO(), new EndCallApiContinuation(sessionId, callStatus, duration, startTime, endTime, null));
    }

    /**
     * language is not null-checked and reaches ChangeLanguageContinuation unchanged.
     */
    public static androidx.lifecycle.LiveData fetchData(String language) {
        return UtilsKt.toLiveData(new ChangeLanguageContinuation(language, null));
    }

    public static androidx.lifecycle.LiveData fetchSlots(int status, int callType, String sessionId) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        return UtilsKt.toLiveData(new CallStatusUpdater(status, callType, sessionId, null));
    }

    public static androidx.lifecycle.LiveData verifyOtp(String email, String otp) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(otp, "otp");
        return UtilsKt.toLiveData(new VerifyEmailOtpSuspend(email, otp, null));
    }

    /**
     * mobileNumber is the only string here that is not checked for null. isLogin goes to
     * VerifyMobileOtpContinuation as given.
     */
    public static androidx.lifecycle.LiveData submitPhoneOtp(String dialCode, String mobileNumber, String otp, boolean isLogin) {
        Intrinsics.checkNotNullParameter(dialCode, "dialCode");
        Intrinsics.checkNotNullParameter(otp, "otp");
        return UtilsKt.toLiveData(new VerifyMobileOtpContinuation(dialCode, mobileNumber, otp, isLogin, null));
    }

    /** Loads the signed-in doctor's profile; the LiveData emits the raw response once the call returns. */
    public final androidx.lifecycle.LiveData<Response<ProfileResponse>> fetchCurrentUser() {
        return androidx.lifecycle.CoroutineLiveDataKt.liveData(Dispatchers.getIO(), new CurrentUserLoader());
    }

    /** Draws view into a PNG file at path; the LiveData emits that file. */
    public final androidx.lifecycle.LiveData<File> toSignatureUri(View view, String path) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(path, "path");
        // Both checks run on the caller's thread; the BitmapToFileContinuation block is then
        // dispatched on IO.
        return androidx.lifecycle.CoroutineLiveDataKt.liveData(Dispatchers.getIO(), new BitmapToFileContinuation(view, path, null));
    }
}
