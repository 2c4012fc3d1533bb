/*
 * Handles two controls on the consultation chat screen, chosen by type. Type 0 forwards to the
 * activity's back-press dispatcher, so registered back callbacks run as they would for the system
 * back key. Any other type toggles the attachment picker. Opening it needs a network connection
 * and shows a file-choice popup menu anchored to the bottom bar; its item clicks go to a
 * dispatching listener.
 */
package app.chat2;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.platformChat.chat.ConsultationChatActivity;

import app.binding.ConsultationChatBinding;
import app.common.UtilsKt;
import app.connectivity.NetworkUtils;
import app.timeline.DispatchingListener;

import kotlin.jvm.internal.Intrinsics;

public final class ConsultationChatNavClickListener implements View.OnClickListener {
   public final int type;
   public final ConsultationChatActivity activity;

   @Override
   public final void onClick(View view) {
      int type = this.type;
      ConsultationChatActivity activity = this.activity;
      switch (type) {
         case 0:
            {
               int classId = ConsultationChatActivity.CLASS_ID;
               activity.getOnBackPressedDispatcher().onBackPressed();
               return;
            }
         default:
            {
               int classId = ConsultationChatActivity.CLASS_ID;
               // A rotated button means the attachment options are already open
               if (view.getRotation() != 0.0F) {
                  // Closing works offline; only opening is gated by the network check below.
                  activity.hideAttachmentOptions();
               } else if (!NetworkUtils.isConnected(activity)) {
                  String string = activity.getString(R.string.no_internet);
                  UtilsKt.showToast(activity, string);
               } else {
                  ConsultationChatBinding screen = activity.screen;
                  // Throws if the activity has not yet set its layout binding.
                  if (screen == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("screen");
                     throw null;
                  }
                  ConstraintLayout anchor = screen.bottomLayout;
                  PopupMenu popupMenu = new PopupMenu(activity, anchor);
                  popupMenu.getMenuInflater().inflate(R.menu.select_file_menu, popupMenu.getMenu());
                  // Each menu choice is handled by the dispatching listener, not by this class.
                  popupMenu.setOnMenuItemClickListener(new DispatchingListener(activity, 8));
                  popupMenu.show();
               }
               return;
            }
      }
   }

   public ConsultationChatNavClickListener(ConsultationChatActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }
}
