/*
 * Builds and immediately shows a confirmation dialog asking the user to follow a topic, all within
 * the constructor. The close icon dismisses the dialog and the content text names the topic. The
 * done button is routed through ClickDispatcher2 together with the dialog and this object, whose
 * onConfirm field holds the follow action.
 */
package dialogs2;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.callbacks.AppRequestManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.discussion.GroupDiscussionActivity;
import com.ixrevio.doctorsapp.ui.discussion.FollowClickAction;

import app.article.handlers.DismissDialogListener;
import app.article.handlers.ClickDispatcher2;

public final class FollowTopicDialog {
   /**
    * Public so that the click dispatcher, which is given this instance, can reach the follow
    * action; nothing inside this class calls it.
    */
   public final Function0<Unit> onConfirm;

   public FollowTopicDialog(GroupDiscussionActivity context, AppRequestManager requestManger, String topicName, Function0<Unit> onFollowClickAction) {
      Intrinsics.checkNotNullParameter(context, "context");
      this.onConfirm = onFollowClickAction;
      Dialog dialog = new Dialog(context, R.style.DialogThemeTransparent);
      dialog.setContentView(R.layout.dialog_follow_topic);
      View view = dialog.findViewById(R.id.ivClose);
      // Each findViewById result is checked, so a layout lacking one of these ids fails with a
      // NullPointerException while the dialog is being built.
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
      AppCompatImageView closeButton = (AppCompatImageView)view;
      requestManger.load(R.drawable.ic_close).into(closeButton);
      closeButton.setOnClickListener(new DismissDialogListener(dialog, 1));
      view = dialog.findViewById(R.id.tvContent);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
      ((MaterialTextView)view).setText((CharSequence)context.getString(R.string.group_follow_validation, new Object[]{topicName}));
      View button = dialog.findViewById(R.id.bnDone);
      Intrinsics.checkNotNullExpressionValue(button, "findViewById(...)");
      ((MaterialButton)button).setOnClickListener(new ClickDispatcher2(11, dialog, this));
      dialog.show();
   }
}
