package app.auth2;

import android.content.ContentResolver;
import android.net.Uri;

import androidx.lifecycle.ViewModel;
import app.common.UtilsKt;
import java.io.File;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;

public final class AuthViewModel extends ViewModel {
    public androidx.lifecycle.MutableLiveData<File> fileLiveData = new androidx.lifecycle.MutableLiveData<>();

    public static androidx.lifecycle.LiveData copyUriToFile(ContentResolver contentResolver, Uri contentUrl, String filePath) {
        Intrinsics.checkNotNullParameter(contentUrl, "contentUrl");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        return androidx.lifecycle.CoroutineLiveDataKt.liveData(Dispatchers.getIO(), new ContentToFileContinuation(contentResolver, contentUrl, filePath, null));
    }

    public static androidx.lifecycle.LiveData saveSession(String sessionId, String callStatus, String duration, String startTime, String endTime) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        return androidx.lifecycle.CoroutineLiveDataKt.liveData(Dispatchers.getIO(), new EndCallApiContinuation(sessionId, callStatus, duration, startTime, endTime, null));
    }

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

    public static androidx.lifecycle.LiveData submitPhoneOtp(String dialCode, String mobileNumber, String otp, boolean isLogin) {
        Intrinsics.checkNotNullParameter(dialCode, "dialCode");
        Intrinsics.checkNotNullParameter(otp, "otp");
        return UtilsKt.toLiveData(new VerifyMobileOtpContinuation(dialCode, mobileNumber, otp, isLogin, null));
    }
}
