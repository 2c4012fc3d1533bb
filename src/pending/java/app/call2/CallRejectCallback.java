package app.call2;

import com.ixrevio.doctorsapp.entities.callUpdateResponse.CallUpdateResponse;

/**
 * Callback for the reject-status update request. Both outcomes are only logged, and nothing is
 * reported back to a screen.
 */
public final class CallRejectCallback implements zm.e_2<CallUpdateResponse> {
    @Override
    public void b(zm.c_2<CallUpdateResponse> call, zm.b0_2<CallUpdateResponse> response) {
        qk.k_2.e(call, "call");
        qk.k_2.e(response, "response");
        cn.a_2.a_3 logWriter = cn.a_2.a;
        // Logged for every response that arrives, including unsuccessful ones. "Success" here
        // means the request completed.
        logWriter.a("Call Reject Status Update Success.");
        if (response.a()) {
            CallUpdateResponse callUpdateResponse = response.b;
            boolean statusFailed = true;
            if (callUpdateResponse == null) {
                // A missing body is replaced with a default CallUpdateResponse, so the status
                // check below needs no null branch.
                callUpdateResponse = new CallUpdateResponse(null, null, 0, 7, null);
            }
            // Only status 200 counts as success. Any other status logs the server's message.
            if (callUpdateResponse.getStatus() == 200) {
                statusFailed = false;
            }
            if (statusFailed) {
                logWriter.a(callUpdateResponse.getMessage());
                return;
            }
            return;
        }
        logWriter.a(response.a.c);
    }

    @Override
    public void c(zm.c_2<CallUpdateResponse> call, Throwable t) {
        qk.k_2.e(call, "call");
        qk.k_2.e(t, "t");
        cn.a_2.a_3 logWriter = cn.a_2.a;
        logWriter.a("Call Reject Status Update Failure: " + t);
        logWriter.b(t);
    }
}
