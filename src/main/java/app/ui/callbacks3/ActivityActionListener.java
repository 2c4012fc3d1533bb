/*
 * Turns a dialog button click into one of several activity actions. The integer type given at
 * construction picks the action, and the target is the activity it acts on. Each branch casts the
 * target to the activity class it expects, so the two constructor arguments must agree; a mismatch
 * fails with ClassCastException only when the click arrives. The actions are asking for microphone
 * permission, opening the app's system settings, going from prescription entry back to the
 * consultation profile, marking selected chat messages deleted and resetting the chat header, or
 * closing the activity.
 */
package app.ui.callbacks3;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.firestore.DocumentReference;
import com.ixrevio.doctorsapp.ui.call.AudioCallActivity;
import com.ixrevio.doctorsapp.ui.call.VideoCallActivity;
import com.ixrevio.doctorsapp.ui.consultationDetail.PatientConsultationProfileActivity;
import com.ixrevio.doctorsapp.ui.consultationDetail.prescription.addNewPrescriptions.AddNewPrescriptionActivity;
import com.ixrevio.doctorsapp.ui.platformChat.chat.NormalChatActivity;
import com.ixrevio.doctorsapp.ui.platformChat.model.locale.ChatModel;
import com.ixrevio.doctorsapp.ui.signature.UploadSignatureActivity;
import com.ixrevio.doctorsapp.ui.veldaVan.VeldaVanActivity;

import app.binding.SearchListBinding;
import app.common.AppConfig;
import kotlin.Pair;
import chat.ChatPaths;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import androidx.core.app.ActivityCompat;
import links.ChatUtils;

import io.agora.rtc2.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityActionListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;

    /**
     * The listener has no mutable state, so one instance performs the same action on every click.
     */
    public ActivityActionListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int type = this.type;
        Object target = this.target;
        // Values 0 to 5 have their own branch; any other value treats target as an
        // VeldaVanActivity.
        switch (type) {
            case 0:
                // A listener built with type 0 has no action, and the exception propagates out of
                // onClick on the click.
                throw new UnsupportedOperationException();
            case 1:
                AudioCallActivity audioCallActivity = (AudioCallActivity) target;
                int audioCompanionId = AudioCallActivity.COMPANION_ID;
                Intrinsics.checkNotNullParameter(audioCallActivity, "this$0");
                // The activity's permission result callback gets request code 1384 to identify
                // this request; the dialog is left for the platform to close.
                ActivityCompat.requestPermissions(audioCallActivity, new String[]{"android.permission.RECORD_AUDIO"}, 1384);
                break;
            case 2:
                VideoCallActivity videoCallActivity = (VideoCallActivity) target;
                int noResult = VideoCallActivity.NO_RESULT;
                Intrinsics.checkNotNullParameter(videoCallActivity, "this$0");
                // Uri.fromParts with a null fragment gives a URI of the form package:<name> for
                // this app's own package, which opens its system details page where permissions
                // can be granted by hand.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", videoCallActivity.getPackageName(), null));
                videoCallActivity.startActivity(intent);
                break;
            case 3:
                AddNewPrescriptionActivity addNewPrescriptionActivity = (AddNewPrescriptionActivity) target;
                int noValue = AddNewPrescriptionActivity.NO_VALUE;
                Intrinsics.checkNotNullParameter(addNewPrescriptionActivity, "this$0");
                // The dialog is dismissed before the activity finishes, so it is not left attached
                // to a closing window.
                dialogInterface.dismiss();
                VideoEncoderConfiguration.VideoDimensions[] videoDimensions = AppConfig.videoDimensions;
                // The shared medicine list is replaced with a fresh empty list, so entries
                // gathered on this screen are not seen by the next reader of
                // AppConfig.medicineList.
                AppConfig.medicineList = new ArrayList<>();
                // finish() only schedules the close, so the startActivity call below still runs
                // from this context.
                addNewPrescriptionActivity.finish();
                Intent intent2 = new Intent(addNewPrescriptionActivity, (Class<?>) PatientConsultationProfileActivity.class);
                Bundle bundle = new Bundle();
                // consultationId is held as a string. For example, "42" is put as 42, but a value
                // that is not a decimal integer makes parseInt throw NumberFormatException before
                // the profile screen starts.
                bundle.putInt("id", Integer.parseInt(addNewPrescriptionActivity.consultationId));
                bundle.putString("fullId", addNewPrescriptionActivity.consultationFullId);
                bundle.putString("type", "PRESCRIPTION");
                intent2.putExtras(bundle);
                addNewPrescriptionActivity.startActivity(intent2);
                break;
            case 4:
                NormalChatActivity normalChatActivity = (NormalChatActivity) target;
                int startIndex = NormalChatActivity.START_INDEX;
                Intrinsics.checkNotNullParameter(normalChatActivity, "this$0");
                com.google.firebase.firestore.CollectionReference messagesCollection = ChatPaths.messagesCollection;
                String receiverId = normalChatActivity.receiverId;
                String userId = normalChatActivity.getApp().getUserId();
                ArrayList<ChatModel> messages = normalChatActivity.messages;
                // In a first pass, only messages flagged as selected are kept. With nothing
                // selected, both lists stay empty and no Firestore write is made.
                ArrayList selected = new ArrayList();
                for (Object obj : messages) {
                    if (((ChatModel) obj).isSelected()) {
                        selected.add(obj);
                    }
                }
                // The second pass maps the selected messages to their ids; the capacity hint is
                // the selection size, or 10 when the size is not known.
                ArrayList messageIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(selected, 10));
                Iterator it = selected.iterator();
                while (it.hasNext()) {
                    messageIds.add(((ChatModel) it.next()).getMessageId());
                }
                String chatKey = normalChatActivity.chatKey;
                // chatKey is checked before any write, so if it was never set, the click aborts
                // with no message changed.
                if (chatKey == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("chatKey");
                    throw null;
                }
                // A null receiverId throws here, also before any message is updated.
                Intrinsics.checkNotNullParameter(receiverId, "receiverId");
                Iterator it2 = messageIds.iterator();
                while (it2.hasNext()) {
                    String messageId = (String) it2.next();
                    // Each document is addressed under the message path built from the receiver id
                    // and the current user's id.
                    DocumentReference documentReference = ChatPaths.getMessagesRef(receiverId, userId).document(messageId);
                    // The message text becomes "Deleted" encoded with chatKey; the url is cleared
                    // and audioTime is reset to "00:00", so the entry shows as an empty deleted
                    // message.
                    LinkedHashMap map = MapsKt.linkedMapOf(new Pair("delete", Boolean.TRUE), new Pair("message", ChatUtils.encodeMessage("Deleted", chatKey)), new Pair("url", ""), new Pair("audioTime", "00:00"));
                    // Marks the message as deleted; the write is not awaited, and each message is its own write.
                    documentReference.update(map);
                }
                SearchListBinding screen = normalChatActivity.binding;
                if (screen == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
                View profilePic = screen.avatar;
                Intrinsics.checkNotNullExpressionValue(profilePic, "profilePic");
                // 0 is View.VISIBLE and 8 (below) is View.GONE: the avatar is shown again and the
                // image view is hidden, which returns the header to its normal state.
                profilePic.setVisibility(0);
                SearchListBinding screen2 = normalChatActivity.binding;
                if (screen2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
                screen2.imageView.setVisibility(8);
                SearchListBinding screen3 = normalChatActivity.binding;
                if (screen3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
                Intent intent3 = normalChatActivity.getIntent();
                String stringExtra;
                // The title is restored from the "name" extra of the launching intent, or set to
                // "" when the intent or the extra is missing.
                screen3.tvTitle.setText((intent3 == null || (stringExtra = intent3.getStringExtra("name")) == null) ? "" : stringExtra);
                break;
            case 5:
                UploadSignatureActivity uploadSignatureActivity = (UploadSignatureActivity) target;
                Intrinsics.checkNotNullParameter(uploadSignatureActivity, "this$0");
                uploadSignatureActivity.finish();
                break;
            default:
                VeldaVanActivity veldaVanActivity = (VeldaVanActivity) target;
                Intrinsics.checkNotNullParameter(veldaVanActivity, "this$0");
                veldaVanActivity.finish();
                break;
        }
    }
}
