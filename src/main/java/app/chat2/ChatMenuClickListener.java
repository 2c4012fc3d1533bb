/*
 * Handles two menu actions on the one-to-one chat screen, picked by the kind number passed in.
 * Kind 0 asks for confirmation before deleting the selected messages. Any other kind runs a
 * pending chat action on the activity, but only while the device is online.
 */
package app.chat2;

import android.view.View;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.platformChat.chat.NormalChatActivity;

import app.common.UtilsKt;
import app.connectivity.NetworkUtils;
import app.ui.callbacks3.ActivityActionListener;

public final class ChatMenuClickListener implements View.OnClickListener {
    public final int $clickKind;
    public final NormalChatActivity $activity;

    @Override
    public final void onClick(View view) {
        int n = this.$clickKind;
        NormalChatActivity normalChatActivity = this.$activity;
        switch (n) {
            case 0: {
                String title = normalChatActivity.getString(R.string.delete);
                String positiveText = normalChatActivity.getString(R.string.delete);
                // This is passed to the dialog together with the positive text, so the deletion
                // waits until the user confirms.
                ActivityActionListener deleteAction = new ActivityActionListener(normalChatActivity, 4);
                String negativeText = normalChatActivity.getString(R.string.cancel);
                UtilsKt.showConfirmDialog(normalChatActivity, title, "Do you want to delete selected message(s)?", false,
                        positiveText, deleteAction, true, negativeText, null, false, null, null, 3852);
                return;
            }
            default: {
                // Offline, only a no-internet toast is shown and nothing is performed.
                if (!NetworkUtils.isConnected(normalChatActivity)) {
                    String string = normalChatActivity.getString(R.string.no_internet);
                    UtilsKt.showActivityToast(normalChatActivity, string);
                } else {
                    normalChatActivity.performAction(new PendingChatAction(normalChatActivity));
                }
                return;
            }
        }
    }

    public ChatMenuClickListener(NormalChatActivity normalChatActivity, int n) {
        this.$clickKind = n;
        this.$activity = normalChatActivity;
    }
}
