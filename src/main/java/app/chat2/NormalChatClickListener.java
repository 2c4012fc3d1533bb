/*
 * Handles three button kinds on the one-to-one chat screen, chosen by the number given at
 * construction. Kind 0 acts as back. Kind 1 forwards the click to another view in the binding. Any
 * other kind either stops an ongoing recording or, when online, opens a popup menu for choosing a
 * file to attach.
 */
package app.chat2;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.platformChat.chat.NormalChatActivity;

import app.handlers.DispatchListener;
import app.binding.SearchListBinding;
import app.common.UtilsKt;
import app.connectivity.NetworkUtils;

import kotlin.jvm.internal.Intrinsics;

public final class NormalChatClickListener implements View.OnClickListener {
    public final int $clickKind;
    public final NormalChatActivity $activity;

    @Override
    public final void onClick(View view) {
        int n = this.$clickKind;
        NormalChatActivity normalChatActivity = this.$activity;
        switch (n) {
            case 0: {
                // Goes through the back dispatcher, so registered back callbacks run rather than
                // the activity simply finishing.
                normalChatActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 1: {
                SearchListBinding binding = normalChatActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
                // Delegates to ivFourth's own click listener, so both views share one behavior.
                binding.ivFourth.callOnClick();
                return;
            }
            default: {
                // A rotated button means a recording is in progress
                if (view.getRotation() != 0.0F) {
                    normalChatActivity.stopRecording();
                } else if (!NetworkUtils.isConnected(normalChatActivity)) {
                    String string = normalChatActivity.getString(R.string.no_internet);
                    UtilsKt.showActivityToast(normalChatActivity, string);
                } else {
                    SearchListBinding binding = normalChatActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("screen");
                        throw null;
                    }
                    ConstraintLayout anchor = binding.contentLayout;
                    // The menu is anchored to the content layout, and its item choices go to a
                    // dispatch listener of kind 2 bound to this activity.
                    PopupMenu popupMenu = new PopupMenu(normalChatActivity, anchor);
                    popupMenu.getMenuInflater().inflate(R.menu.select_file_menu, popupMenu.getMenu());
                    popupMenu.setOnMenuItemClickListener(new DispatchListener(normalChatActivity, 2));
                    popupMenu.show();
                }
                return;
            }
        }
    }

    public NormalChatClickListener(NormalChatActivity normalChatActivity, int n) {
        this.$clickKind = n;
        this.$activity = normalChatActivity;
    }
}
