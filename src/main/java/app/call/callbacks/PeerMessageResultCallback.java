package app.call.callbacks;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.ixrevio.doctorsapp.call.IxrevioCallActivity;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Result callback for sending an RTM message to a peer from {@link IxrevioCallActivity}.
 *
 * <p>When {@link ResultCallback#onSuccess(Object)} or {@link ResultCallback#onFailure(ErrorInfo)}
 * is called, the matching caller-supplied callback is launched on the main dispatcher in the
 * activity's lifecycle scope, and the outcome is logged.</p>
 *
 * <ul>
 *   <li>{@link #activity} — the hosting IxrevioCallActivity</li>
 *   <li>{@link #onSuccessCallback} — callback to execute on success</li>
 *   <li>{@link #onFailureCallback} — callback to execute on failure</li>
 * </ul>
 *
 * @see IxrevioCallActivity
 */
public final class PeerMessageResultCallback implements ResultCallback<Void> {

    @NonNull
    public final IxrevioCallActivity activity;
    @NonNull
    public final Function0<Unit> onSuccessCallback;
    @NonNull
    public final Function0<Unit> onFailureCallback;

    public PeerMessageResultCallback(@NonNull IxrevioCallActivity activity,
                                     @NonNull Function0<Unit> onSuccessCallback,
                                     @NonNull Function0<Unit> onFailureCallback) {
        this.activity = activity;
        this.onSuccessCallback = onSuccessCallback;
        this.onFailureCallback = onFailureCallback;
    }

    /**
     * Posting to the main dispatcher lets the success callback touch views, whatever thread this
     * method is called on.
     */
    @Override
    public void onSuccess(Void aVoid) {
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(activity);
        // lifecycleScope is cancelled when the activity is destroyed, so the callback is dropped
        // if it arrives after that.
        BuildersKt.launch(
                lifecycleScope,
                Dispatchers.getMain(),
                CoroutineStart.DEFAULT,
                new OnSuccessContinuation(onSuccessCallback, null)
        );
        // launch only posts the work to the main dispatcher, so this log line runs before the
        // callback does.
        timber.log.Timber.Forest.i("sendMessageToPeer(): onSuccess");
    }

    @Override
    public void onFailure(ErrorInfo errorInfo) {
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(activity);
        // The failure callback is posted the same way and is dropped once the activity is
        // destroyed.
        BuildersKt.launch(
                lifecycleScope,
                Dispatchers.getMain(),
                CoroutineStart.DEFAULT,
                new OnFailureContinuation(onFailureCallback, null)
        );
        timber.log.Timber.Forest.i("sendMessageToPeer(): onFailure errorInfo " + errorInfo);
        // errorInfo may be null. The code and description are logged only when it is present.
        if (errorInfo != null) {
            timber.log.Timber.Forest.i("sendMessageToPeer(): errorCode: " + errorInfo.getErrorCode() + ", errorDescription: " + errorInfo.getErrorDescription());
        }
        if (errorInfo != null) {
            errorInfo.getErrorCode();
        }
    }
}
