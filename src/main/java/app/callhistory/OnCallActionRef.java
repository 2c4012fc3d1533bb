/*
 * Call-action callback handed to the adapter. Given a row position, an action type, the row's
 * request and a completion callback, it refuses while any call state other than Idle is set.
 * Otherwise it shows progress and asks the server for the request's current status.
 * CallStatusHandler then updates the row or starts the call, and falls back to a CallActionHandler
 * built from the action type when the status has not changed.
 */
package app.callhistory;

import androidx.lifecycle.LiveData;

import app.auth2.CheckCallStatusContinuation;
import app.common.UtilsKt;

import com.ixrevio.doctorsapp.App;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.callRequests.CallRequestResponseListData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class OnCallActionRef extends FunctionReferenceImpl implements Function4 {
    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        // Arguments arrive boxed, in the order position, action type, request, completion
        // callback.
        int position = ((Number) p1).intValue();
        int actionType = ((Number) p2).intValue();
        CallRequestResponseListData data = (CallRequestResponseListData) p3;
        Function0 onDone = (Function0) p4;
        CallHistoryFragment fragment = (CallHistoryFragment) this.receiver;
        // A call action is only allowed while no other call is going on.
        if (!(fragment.getApp().getCallState() instanceof App.CallState.Idle)) {
            String message = fragment.getString(R.string.notify_on_going_call_msg);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            UtilsKt.showFragmentToast(fragment, message);
        } else {
            CallActionHandler onUnchanged = new CallActionHandler(actionType, data, fragment, onDone);
            UtilsKt.showFragmentProgress(fragment);
            fragment.getActivityData();
            int id = data.getId();
            // The status check is keyed by the request's id, not its session id.
            LiveData liveData = UtilsKt.liveDataOf(new CheckCallStatusContinuation(id, null));
            CallStatusHandler handler = new CallStatusHandler(position, data, fragment, onUnchanged);
            liveData.observe(fragment, new CallHistoryFragment.CallbackObserver(handler));
        }
        return Unit.INSTANCE;
    }

    public OnCallActionRef(CallHistoryFragment fragment) {
        // Declares the bound reference: four arguments, with this fragment as the receiver cast in
        // invoke.
        super(4, fragment, CallHistoryFragment.class, "onCallAction", "onCallAction(IILcom/ixrevio/doctorsapp/entities/callRequests/CallRequestResponseListData;Lkotlin/jvm/functions/Function0;)V", 0);
    }
}
