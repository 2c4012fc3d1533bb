/*
 * Handles two buttons on the consultation chat screen, chosen by type. Type 0 asks for
 * confirmation before deleting the selected messages. Any other type runs a ConsultationChatTask
 * through the activity's performAction, but only when a network connection is present.
 */
package app.chat2;

import android.view.View;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.platformChat.chat.ConsultationChatActivity;

import app.article.DialogClickListener;
import app.common.UtilsKt;
import app.connectivity.NetworkUtils;

public final class ConsultationChatActionClickListener implements View.OnClickListener {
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
               String title = activity.getString(R.string.delete);
               String positiveText = activity.getString(R.string.delete);
               // Only the positive button gets a listener, built with the same activity; the
               // negative button is passed null.
               DialogClickListener positiveListener = new DialogClickListener(activity, 5);
               String negativeText = activity.getString(R.string.cancel);
               UtilsKt.showConfirmDialog(activity, title, "Do you want to delete selected message(s)?", false,
                     positiveText, positiveListener, true, negativeText, null, false, null, null, 3852);
               return;
            }
         default:
            {
               int classId = ConsultationChatActivity.CLASS_ID;
               // Without a connection the task is never created, and the user sees only the
               // no-internet toast.
               if (!NetworkUtils.isConnected(activity)) {
                  String string = activity.getString(R.string.no_internet);
                  UtilsKt.showToast(activity, string);
               } else {
                  activity.performAction(new ConsultationChatTask(activity));
               }
               return;
            }
      }
   }

   public ConsultationChatActionClickListener(ConsultationChatActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }
}
