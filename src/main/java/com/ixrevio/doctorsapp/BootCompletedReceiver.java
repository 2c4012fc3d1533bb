/*
 * Broadcast receiver that only logs the received intent's action, writing an empty string in its
 * place when the action is null, and starts nothing else.
 */
package com.ixrevio.doctorsapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.logging.AppLogger;

public final class BootCompletedReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        AppLogger.instance.log("onReceive: Action " + (action == null ? "" : action));
    }
}
