/*
 * A LiveData observer shared by two screens, chosen by kind, with owner and callback held as
 * Object and cast in each branch. Kind 0 receives a File for a PermissionFragment, paired with a
 * file name, and only logs the file's path or the fact that it is null. Any other kind handles a
 * network Result for SignUpActivity. It dismisses progress, then passes SupportResponse data to
 * the callback on status 200 and returns silently on status 400. Otherwise it toasts the error
 * message or the body message.
 */
package app.imagezoom;

import androidx.lifecycle.Observer;

import app.common.UtilsKt;
import app.logging.AppLogger;
import app.network.Result;

import com.ixrevio.doctorsapp.entities.support.SupportResponse;
import com.ixrevio.doctorsapp.ui.auth.signUp.SignUpActivity;

import java.io.File;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final /* synthetic */ class SupportResponseObserver implements Observer {
    public final /* synthetic */ Object callback;
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object owner;

    public /* synthetic */ SupportResponseObserver(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.callback = obj2;
    }

    @Override
    public final void onChanged(Object obj) {
        String str;
        int i = this.kind;
        Object obj2 = this.owner;
        Object obj3 = this.callback;
        switch (i) {
            case 0:
                PermissionFragment this$0 = (PermissionFragment) obj2;
                String fileName = (String) obj3;
                File file = (File) obj;
                int i3 = PermissionFragment.defaultCode;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // A null file is only logged, and the observer stays registered.
                if (file == null) {
                    AppLogger.INSTANCE.error("onActivityResult: uri toFile() returns null");
                } else {
                    AppLogger.INSTANCE.debug("onActivityResult: uri toFile() path " + file.getAbsolutePath());
                    // These checks assert only that the path and name are non-null; neither value
                    // is used further.
                    Intrinsics.checkNotNullExpressionValue(file.getAbsolutePath(), "getAbsolutePath(...)");
                    Intrinsics.checkNotNullParameter(fileName, "fileName");
                }
                return;
            default:
                SignUpActivity this$02 = (SignUpActivity) obj2;
                Function1 callback = (Function1) obj3;
                Result result = (Result) obj;
                int i2 = SignUpActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(callback, "$callback");
                // Progress is dismissed before any branching, so every outcome, including the
                // silent ones, clears it.
                UtilsKt.dismissActivityProgress(this$02);
                if (!(result instanceof Result.Error)) {
                    if (!(result instanceof Result.Success)) {
                        return;
                    }
                    SupportResponse supportResponse = (SupportResponse) ((Result.Success) result).body;
                    // Status 400 returns without a toast or a callback.
                    if (supportResponse.getStatus() == 400) {
                        return;
                    }
                    if (supportResponse.getStatus() == 200) {
                        callback.invoke(supportResponse.getData());
                        return;
                    }
                    UtilsKt.dismissActivityProgress(this$02);
                    str = supportResponse.getMessage();
                } else {
                    // A Result.Error supplies its own message for the toast below.
                    str = ((Result.Error) result).message;
                }
                UtilsKt.showActivityToast(this$02, str);
                return;
        }
    }
}
