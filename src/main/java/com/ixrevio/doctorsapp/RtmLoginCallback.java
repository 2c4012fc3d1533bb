/*
 * Receives the result of an RTM login and reports it to a Kotlin callback taking an error code and
 * a message. Success starts the app's lifecycle service and reports -1 with an empty message.
 * Failure is logged, then either handled like success or passed on as the failure's own code and
 * description.
 */
package com.ixrevio.doctorsapp;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.logging.AppLogger;

public final class RtmLoginCallback implements ResultCallback<Void> {
    public final App app;
    public final Function2<Integer, String, Unit> callback;


    public RtmLoginCallback(App app, Function2<? super Integer, ? super String, Unit> callback) {
        this.app = app;
        this.callback = (Function2<Integer, String, Unit>) callback;
    }

    @Override
    public void onSuccess(Void response) {
        AppLogger.instance.log("listenForInvitation: rtmClient::login::onSuccess");
        app.startLifeCycleService();
        callback.invoke(-1, "");
    }

    @Override
    public void onFailure(ErrorInfo errorInfo) {
        AppLogger.instance.log("listenForInvitation: launchRtm(): rtmClient::login::onFailure errorinfo " + errorInfo);
        AppLogger.instance.log("listenForInvitation: rtmClient::login::onFailure errorinfo " + errorInfo);

        // With null error info nothing beyond the logging happens, and the callback is never
        // invoked.
        if (errorInfo == null) {
            return;
        }

        int errorCode = errorInfo.getErrorCode();
        String errorDescription = errorInfo.getErrorDescription();
        // A null description is sent as an empty string, so the callback never receives a null
        // message.
        String errDes = errorDescription != null ? errorDescription : "";
        // Error code 8 is handled like a successful login
        if (errorCode == 8) {

            app.startLifeCycleService();
            callback.invoke(-1, "");

        } else {
            AppLogger.instance.logError(app.getString(R.string.agora_login_failed, errDes));
            callback.invoke(errorCode, errDes);
        }
    }

}
