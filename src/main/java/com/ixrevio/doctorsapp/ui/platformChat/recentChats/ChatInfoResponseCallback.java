/*
 * Handles the network Result of a chat-info request for the recent-chat screen. It first hides the
 * activity's progress indicator, then either passes the ChatInfo to the caller's onResult or shows
 * a toast with the error or server message.
 */
package com.ixrevio.doctorsapp.ui.platformChat.recentChats;

import kotlin.Unit;

import com.ixrevio.doctorsapp.entities.chatInfoResponse.ChatInfo;
import com.ixrevio.doctorsapp.entities.chatInfoResponse.ChatInfoResponse;

import app.common.UtilsKt;

import app.network.Result;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class ChatInfoResponseCallback extends Lambda implements Function1 {
    public final RecentChatActivity activity;
    public final Function1<ChatInfo, Unit> onResult;

    public ChatInfoResponseCallback(RecentChatActivity recentChatActivity, Function1<? super ChatInfo, Unit> onResult) {
        super(1);
        this.activity = recentChatActivity;
        this.onResult = (Function1<ChatInfo, Unit>) onResult;
    }

    @Override
    public final Object invoke(Object obj) {
        Result result = (Result) obj;
        RecentChatActivity recentChatActivity = this.activity;
        // Progress is dismissed for every result, including calls to fetchChatInfo that never
        // showed it.
        UtilsKt.dismissActivityProgress(recentChatActivity);
        if (!(result instanceof Result.Error)) {
            // A result that is neither Error nor Success does nothing beyond dismissing progress.
            if (result instanceof Result.Success) {
                ChatInfoResponse chatInfoResponse = (ChatInfoResponse) ((Result.Success) result).body;
                // A Success body still has its own status: only 200 reaches onResult, so a body
                // with status 404 shows its message as a toast and the callback is never called.
                if (chatInfoResponse.getStatus() == 200) {
                    this.onResult.invoke(chatInfoResponse.getChatInfo());
                } else {
                    UtilsKt.showActivityToast(recentChatActivity, chatInfoResponse.getMessage());
                }
            }
        } else {
            UtilsKt.showActivityToast(recentChatActivity, ((Result.Error) result).message);
        }
        return Unit.INSTANCE;
    }
}
