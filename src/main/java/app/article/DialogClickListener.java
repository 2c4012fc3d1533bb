/*
 * Serves as one dialog click handler for several screens. The kind given to the constructor picks
 * the action in onClick, and target must have the type that action casts it to, or the cast fails.
 * Kind 0 records a draft choice, 1 opens the app's open-by-default settings, 2 hands the dismissal
 * to the lab-investigation screen, 3 asks for the notification permission and 4 refreshes the
 * profile and starts logout. Any other kind deletes the selected chat messages both in the remote
 * store and in the visible list, then restores the chat header.
 */
package app.article;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;

import app.auth2.LogoutRequest;
import app.binding.ConsultationChatBinding;
import app.common.UtilsKt;
import app.ui.callbacks2.ProfileFragment;
import links.ChatUtils;
import chat.ChatPaths;

import com.google.firebase.firestore.CollectionReference;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.consultationDetails.ConsultationDetailResponseData;
import com.ixrevio.doctorsapp.ui.article.create.CreateArticleActivity;
import com.ixrevio.doctorsapp.ui.auth.SplashScreenActivity;
import com.ixrevio.doctorsapp.ui.consultationDetail.lab.addNewInvestigation.AddNewInvestigationActivity;
import com.ixrevio.doctorsapp.ui.home.HomeActivity;
import com.ixrevio.doctorsapp.ui.platformChat.chat.ConsultationChatActivity;
import com.ixrevio.doctorsapp.ui.platformChat.model.locale.ChatModel;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick; every value other than 0 to 4 takes the message-deletion
     * branch.
     */
    public final int kind;
    /**
     * The object the chosen branch acts on. Its required type depends on kind: a boolean holder,
     * an activity or a fragment.
     */
    public final Object target;

    public DialogClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        boolean z = false;
        switch (this.kind) {
            case 0:
                Ref.BooleanRef asDraft = (Ref.BooleanRef) this.target;
                int initialIndex = CreateArticleActivity.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(asDraft, "$asDraft");
                // The which argument is the tapped item index. 0 sets the draft flag to true, 1
                // sets it to false, and any other value, such as a dialog button constant, returns
                // without touching the flag.
                if (i != 0) {
                    if (i != 1) {
                        return;
                    }
                } else {
                    z = true;
                }
                asDraft.element = z;
                return;
            case 1:
                final SplashScreenActivity splashScreenActivity = (SplashScreenActivity) this.target;
                final int noFlags = 0;
                Intrinsics.checkNotNullParameter(splashScreenActivity, "this$0");
                try {
                    final ActivityResultLauncher<Intent> settingsLauncher = splashScreenActivity.settingsLauncher;
                    // The package URI aims the settings screen at this app: "package:" followed by
                    // the app's own package name.
                    final Uri parse = Uri.parse("package:" + splashScreenActivity.getPackageName());
                    final Intent intent = new Intent("android.settings.APP_OPEN_BY_DEFAULT_SETTINGS", parse);
                    // With no launcher, nothing is opened and no fallback runs. The fallback below
                    // runs only when building or launching the intent throws, for example when no
                    // activity handles this settings action.
                    if (settingsLauncher != null) {
                        settingsLauncher.launch(intent);
                    }
                }
                catch (Exception ex) {
                    splashScreenActivity.routeByDestination();
                }
                break;
            case 2:
                // Passes the dialog along so the screen can finish its own exit handling.
                AddNewInvestigationActivity.onExitDialogDismissed((AddNewInvestigationActivity) this.target, dialogInterface);
                return;
            case 3:
                HomeActivity homeActivity = (HomeActivity) this.target;
                int none = HomeActivity.NONE;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                // The answer comes back to the activity's permission-result callback with request
                // code 1002, which is how that callback tells this request apart.
                homeActivity.requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 1002);
                return;
            case 4:
                ProfileFragment profileFragment = (ProfileFragment) this.target;
                int defaultCode = 0;
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                // The profile is shown again from the stored data before logout is started.
                UtilsKt.hideKeyboard(profileFragment.requireActivity());
                profileFragment.refresh();
                LogoutResultObserver observer = new LogoutResultObserver(profileFragment);

                // Observing with the view lifecycle owner ties the logout result to the fragment's
                // view, so the observer is removed once that view is destroyed.
                UtilsKt.toLiveData(new LogoutRequest(null)).observe(profileFragment.getViewLifecycleOwner(), observer);
                return;


            default:
                ConsultationChatActivity consultationChatActivity = (ConsultationChatActivity) this.target;
                int defaultIndex = ConsultationChatActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(consultationChatActivity, "this$0");
                // Starts empty and is used as the cleared attachment URL of each deleted message;
                // it only gets text later, when the empty-chat message is shown.
                String str = "";
                CollectionReference messagesCollection = ChatPaths.messagesCollection;
                ConsultationDetailResponseData consultationDetailResponseData = consultationChatActivity.consultationDetail;
                if (consultationDetailResponseData == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("consultationDetail");
                    throw null;
                }
                String consultationId = consultationDetailResponseData.getConsultationId();
                String recieverId = consultationChatActivity.consultationId;
                String userId = consultationChatActivity.getApp().getUserId();
                ArrayList<ChatModel> allMessages = consultationChatActivity.messages;
                ArrayList selectedMessages = new ArrayList();
                // Collects the messages the user marked; their ids drive the remote update below.
                for (ChatModel message : allMessages) {
                    if (message.isSelected()) {
                        selectedMessages.add(message);
                    }
                }
                // Capacity matches the selection size, because collectionSizeOrDefault returns the
                // real size for a collection.
                ArrayList messageIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(selectedMessages, 10));
                Iterator selectedIterator = selectedMessages.iterator();
                while (selectedIterator.hasNext()) {
                    messageIds.add(((ChatModel) selectedIterator.next()).getMessageId());
                }
                Intrinsics.checkNotNullParameter(consultationId, "consultationId");
                Intrinsics.checkNotNullParameter(recieverId, "receiverId");
                Iterator idIterator = messageIds.iterator();
                // Each selected message is soft-deleted by setting isDeleted to 1 on its document
                // under the consultation, receiver and user path. The documents themselves stay in
                // place.
                while (idIterator.hasNext()) {
                    String messageId = (String) idIterator.next();
                    ChatPaths.getConsultationMessagesRef(consultationId, recieverId, userId).document(messageId).update("isDeleted", 1);
                }
                ArrayList<ChatModel> currentMessages = consultationChatActivity.messages;
                // The selection is gathered again from the list for the local update, separately
                // from the id list used remotely.
                ArrayList messagesToDelete = new ArrayList();
                for (ChatModel message : currentMessages) {
                    if (message.isSelected()) {
                        messagesToDelete.add(message);
                    }
                }
                // Holding the activity's lock while messages are changed keeps this block from
                // interleaving with any other code synchronized on the same activity.
                synchronized (consultationChatActivity) {
                    if (!consultationChatActivity.messages.isEmpty()) {
                        if (!messagesToDelete.isEmpty()) {
                            Iterator deleteIterator = messagesToDelete.iterator();
                            while (deleteIterator.hasNext()) {
                                ChatModel chatModel = (ChatModel) deleteIterator.next();
                                // The item is found with indexOf, so the lookup depends on
                                // ChatModel equality. The index is checked against the list bounds
                                // before use and is also the row passed to the adapter.
                                int indexOf = consultationChatActivity.messages.indexOf(chatModel);
                                if (!consultationChatActivity.messages.isEmpty() && indexOf >= 0 && indexOf < consultationChatActivity.messages.size()) {
                                    ChatModel deletedModel = consultationChatActivity.messages.get(indexOf);
                                    deletedModel.setDelete(true);
                                    deletedModel.setSelected(false);
                                    ConsultationDetailResponseData detail = consultationChatActivity.consultationDetail;
                                    if (detail != null) {
                                        // A deleted message keeps its row. Its text becomes
                                        // "Deleted" encrypted with the consultation's chat key,
                                        // its URL is cleared and its audio time is zeroed.
                                        String encrypt = ChatUtils.encrypt("Deleted", detail.getChatKey());
                                        Intrinsics.checkNotNullExpressionValue(encrypt, "encrypt(...)");
                                        deletedModel.setMessage(encrypt);
                                        deletedModel.setUrl(str);
                                        deletedModel.setAudioTime("00:00");
                                        RecyclerView.Adapter chatAdapter = consultationChatActivity.chatAdapter;
                                        if (chatAdapter != null) {
                                            // Only the changed row is redrawn.
                                            chatAdapter.notifyItemChanged(indexOf);
                                        } else {
                                            // An unset lateinit property throws
                                            // UninitializedPropertyAccessException instead of
                                            // yielding null; the same holds at every such check in
                                            // this method.
                                            Intrinsics.throwUninitializedPropertyAccessException("chatAdapter");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("consultationDetail");
                                        throw null;
                                    }
                                }
                            }
                            if (consultationChatActivity.messages.isEmpty()) {
                                str = consultationChatActivity.getString(R.string.msg_empty_chat);
                                Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                                consultationChatActivity.showMessage(str);
                            }
                        }
                    }
                }
                // After deletion the header returns to its normal state: profile picture and
                // consultation id shown, delete icon hidden, and the title reset to the patient's
                // name.
                ConsultationChatBinding consultationChatBinding = consultationChatActivity.screen;
                if (consultationChatBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
                View view = consultationChatBinding.profilePic;
                Intrinsics.checkNotNullExpressionValue(view, "profilePic");
                // 0 is View.VISIBLE; the 8 used below is View.GONE.
                view.setVisibility(0);
                ConsultationChatBinding consultationChatBinding2 = consultationChatActivity.screen;
                if (consultationChatBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
                View view2 = consultationChatBinding2.tvConsultationId;
                Intrinsics.checkNotNullExpressionValue(view2, "tvConsultationId");
                view2.setVisibility(0);
                ConsultationChatBinding consultationChatBinding3 = consultationChatActivity.screen;
                if (consultationChatBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
                consultationChatBinding3.imgDelete.setVisibility(8);
                ConsultationChatBinding consultationChatBinding4 = consultationChatActivity.screen;
                if (consultationChatBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
                TextView textView = consultationChatBinding4.tvName;
                ConsultationDetailResponseData consultationDetailResponseData3 = consultationChatActivity.consultationDetail;
                if (consultationDetailResponseData3 != null) {
                    textView.setText(consultationDetailResponseData3.getPatientData().getName());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("consultationDetail");
                    throw null;
                }
        }
    }
}
