/*
 * Opens the one-to-one chat screen for a recent-chat row once its chat info is known. The row
 * supplies who the chat is with, and the chat info supplies the chat key and the receiver's device
 * token.
 */
package app.recentchat;

import android.content.Intent;

import kotlin.Unit;

import com.ixrevio.doctorsapp.entities.chatInfoResponse.ChatInfo;
import com.ixrevio.doctorsapp.ui.platformChat.chat.NormalChatActivity;
import com.ixrevio.doctorsapp.ui.platformChat.model.locale.RecentChatModel;
import com.ixrevio.doctorsapp.ui.platformChat.recentChats.RecentChatActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenChatHandler extends Lambda implements Function1 {
    public final RecentChatActivity activity;
    public final RecentChatModel model;

    public OpenChatHandler(RecentChatActivity recentChatActivity, RecentChatModel obj) {
        super(1);
        this.activity = recentChatActivity;
        this.model = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument throws before any intent is built.
        ChatInfo chatInfo = (ChatInfo) obj;
        Intrinsics.checkNotNullParameter(chatInfo, "chatInfo");
        // All extras are put under fixed string keys, which the chat screen must read using the
        // same names. The type extra is always one_to_one here.
        Intent dashboard = new Intent(this.activity, (Class<?>) NormalChatActivity.class);
        RecentChatModel docData = this.model;
        dashboard.putExtra("id", docData.getUser_id());
        dashboard.putExtra("profile", docData.getProfile_image());
        dashboard.putExtra("name", docData.getName());
        dashboard.putExtra("chatKey", chatInfo.getChatKey());
        dashboard.putExtra("receiverFcm", chatInfo.getDeviceToken());
        dashboard.putExtra("type", "one_to_one");
        this.activity.startActivity(dashboard);
        return Unit.INSTANCE;
    }
}
