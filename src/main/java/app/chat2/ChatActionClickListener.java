/*
 * Handles two kinds of clicks on the one-to-one chat screen, picked by the kind number given at
 * construction. Kind 0 opens the chat partner's doctor detail screen. If the chat was itself
 * opened from that screen, it closes the chat instead, so the two screens don't keep stacking. Any
 * other kind sends: it first finishes and uploads an active voice recording, then encrypts and
 * sends any typed text, reading all of its state from the activity it holds.
 */
package app.chat2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.discussion.profile.DoctorDetailActivity;
import com.ixrevio.doctorsapp.ui.platformChat.chat.NormalChatActivity;
import com.ixrevio.doctorsapp.ui.platformChat.model.MessageType;
import com.ixrevio.doctorsapp.ui.platformChat.model.firebase.ChatModel;

import app.binding.SearchListBinding;
import app.common.UtilsKt;
import app.connectivity.NetworkUtils;
import chat.ChatPaths;
import androidx.lifecycle.LifecycleOwnerKt;
import app.logging.AppLogger;
import links.ChatUtils;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.io.File;
import java.util.List;

import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ChatActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 for the profile action, any other value for sending.
     */
    public final int $clickKind;
    public final NormalChatActivity $activity;

    @Override
    public final void onClick(View view) {
        int n = this.$clickKind;
        NormalChatActivity normalChatActivity = this.$activity;
        switch (n) {
            case 0: {
                Intent intent = normalChatActivity.getIntent();
                // A missing intent or an absent extra counts as false, so the detail screen is
                // opened; only the flag set to true leads to finishing this activity.
                if (intent != null && intent.getBooleanExtra("from_doctor_detail", false)) {
                    normalChatActivity.finish();
                } else {
                    Intent detailIntent = new Intent(normalChatActivity, DoctorDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // receiverId is kept as a string but the detail screen takes an int id, so it
                    // must parse as an int or parseInt throws NumberFormatException.
                    bundle.putInt("bundle_extra_params_id", Integer.parseInt(normalChatActivity.receiverId));
                    bundle.putString("bundle_extra_params_name", normalChatActivity.receiverName);
                    detailIntent.putExtras(bundle);
                    // Tells the detail screen that it was opened from a chat.
                    detailIntent.putExtra("from_chat", true);
                    normalChatActivity.startActivity(detailIntent);
                }
                return;
            }
            default: {
                String userId = normalChatActivity.getApp().getUserId();
                List<String> blockedUsers = normalChatActivity.blockedUsers;
                // Sending is silently skipped when either the current user or the receiver appears
                // in the activity's blocked list; no toast or message is shown.
                if (!blockedUsers.contains(userId) && !blockedUsers.contains(normalChatActivity.receiverId)) {
                    // Offline, only a toast is shown, and neither the recording nor the text is
                    // sent.
                    if (!NetworkUtils.isConnected(normalChatActivity)) {
                        String string = normalChatActivity.getString(R.string.no_internet);
                        UtilsKt.showActivityToast(normalChatActivity, string);
                    } else {
                        SearchListBinding binding = normalChatActivity.binding;
                        // Reading the binding before it is assigned throws; the same guard is
                        // repeated before each later read of it.
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("screen");
                            throw null;
                        }
                        // Finish a running recording and send it as an audio message
                        if (binding.tvSubtitle.getVisibility() == 0) {
                            normalChatActivity.stopRecording();
                            // If no file exists at recordingPath, a toast names the missing file
                            // instead of sending anything.
                            File file = new File(normalChatActivity.recordingPath);
                            if (file.exists()) {
                                // Audio goes to the chat document built from the receiver and
                                // current user ids. The method then still goes on to the text
                                // branch, so one click can send both a recording and text.
                                normalChatActivity.sendMediaMessage(
                                        ChatPaths.getChatDocument(normalChatActivity.receiverId, normalChatActivity.getApp().getUserId()),
                                        file, MessageType.Audio.INSTANCE);
                            } else {
                                UtilsKt.showActivityToast(normalChatActivity, "FileNotFound: " + file.getName());
                            }
                        }
                        SearchListBinding inputBinding = normalChatActivity.binding;
                        if (inputBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("screen");
                            throw null;
                        }
                        // Text is sent only when the trimmed input has non-whitespace content; for
                        // example "  hi " is sent as "hi", while "   " sends nothing.
                        if (!StringsKt.isBlank(StringsKt.trim(String.valueOf(inputBinding.editText.getText())).toString())) {
                            SearchListBinding textBinding = normalChatActivity.binding;
                            if (textBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("screen");
                                throw null;
                            }
                            String text = StringsKt.trim(String.valueOf(textBinding.editText.getText())).toString();
                            if (text.length() > 0) {
                                // The send time is taken once and used both in the log line and as
                                // the message timestamp.
                                long timestamp = System.currentTimeMillis();
                                AppLogger.INSTANCE.log("Last Read Time: " + timestamp + " | Sent message");
                                String senderId = normalChatActivity.getApp().getUserId();
                                String senderName = normalChatActivity.getApp().getUserName();
                                String chatKey = normalChatActivity.chatKey;
                                if (chatKey == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("chatKey");
                                    throw null;
                                }
                                // The trimmed text is encrypted with the chat key before it goes
                                // into the model, so the model carries the encrypted string;
                                // chatKey must be set by now or the guard above throws.
                                String encrypted = ChatUtils.encrypt(text, chatKey);
                                String receiverId = normalChatActivity.receiverId;
                                String receiverFcm = normalChatActivity.receiverFcm;
                                if (receiverFcm == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("receiverFcm");
                                    throw null;
                                }
                                // Pairs the sender's id and name with the receiver's id and
                                // receiverFcm; the other literal arguments are passed as given.
                                ChatModel model = new ChatModel(senderId, senderName, encrypted, 1, timestamp, false, receiverId,
                                        "", "00:00", receiverFcm);
                                // The send runs on the default dispatcher within the activity's
                                // lifecycle scope, so the click handler returns at once and the
                                // job is tied to the activity's lifecycle.
                                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(normalChatActivity), Dispatchers.getDefault(), CoroutineStart.DEFAULT,
                                        new SendMessageJob(normalChatActivity, model, null));
                                SearchListBinding clearBinding = normalChatActivity.binding;
                                if (clearBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                                    throw null;
                                }
                                // The input is cleared right after the send is launched, without
                                // waiting for it to finish.
                                clearBinding.editText.setText("");
                            }
                        }
                    }
                }
                return;
            }
        }
    }

    public ChatActionClickListener(NormalChatActivity normalChatActivity, int n) {
        this.$clickKind = n;
        this.$activity = normalChatActivity;
    }
}
