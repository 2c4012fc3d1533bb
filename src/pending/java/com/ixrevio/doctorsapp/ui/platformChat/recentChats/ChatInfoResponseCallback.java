package com.ixrevio.doctorsapp.ui.platformChat.recentChats;

import ck.z_2;

import com.ixrevio.doctorsapp.entities.chatInfoResponse.ChatInfo;
import com.ixrevio.doctorsapp.entities.chatInfoResponse.ChatInfoResponse;

import app.common.UtilsKt;

import app.network.Result;

import qk.l_2;

/**
 * Progress is dismissed before the result is examined, so the spinner never outlives a response.
 */
public final class ChatInfoResponseCallback extends l_2 implements pk.l_2 {
    public final RecentChatActivity activity;
    public final pk.l_2<ChatInfo, z_2> onResult;

    public ChatInfoResponseCallback(RecentChatActivity recentChatActivity, pk.l_2<? super ChatInfo, z_2> onResult) {
        super(1);
        this.activity = recentChatActivity;
        this.onResult = (pk.l_2<ChatInfo, z_2>) onResult;
    }

    @Override
    public final Object invoke(Object obj) {
        Result result = (Result) obj;
        RecentChatActivity recentChatActivity = this.activity;
        UtilsKt.dismissActivityProgress(recentChatActivity);
        if (!(result instanceof Result.Error)) {
            // A result that is neither Error nor Success only dismisses progress, with no toast
            // and no callback.
            if (result instanceof Result.Success) {
                ChatInfoResponse chatInfoResponse = (ChatInfoResponse) ((Result.Success) result).body;
                // A Success body still needs status 200. Any other status shows the body's message
                // instead of calling onResult.
                if (chatInfoResponse.getStatus() == 200) {
                    this.onResult.invoke(chatInfoResponse.getChatInfo());
                } else {
                    UtilsKt.showActivityToast(recentChatActivity, chatInfoResponse.getMessage());
                }
            }
        } else {
            UtilsKt.showActivityToast(recentChatActivity, ((Result.Error) result).message);
        }
        return z_2.a;
    }
}
