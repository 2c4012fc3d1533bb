package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import app.imagezoom.BaseActivity;
import app.imagezoom.BaseCallActivity;
import app.ui.addnote.AddNoteDialog;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.call.IxrevioCallActivity;
import com.ixrevio.doctorsapp.entities.verifyEmailResponse.Category;
import com.ixrevio.doctorsapp.ui.auth.SignInActivity;
import com.ixrevio.doctorsapp.ui.auth.resetPassword.ResetPasswordActivity;

import androidx.recyclerview.widget.RecyclerView;

import ui.dialogs.UserInfoDialog;

/**
 * Click listener shared by many screens: the case number given with the owner picks what a click does.
 */
public final class ClickActionListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public ClickActionListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // Picture-in-picture button of the call screen.
                ((IxrevioCallActivity) owner).enterPictureInPictureMode();
                return;
            case 1:
                // An audio call asks the other side to switch to video.
                ((IxrevioCallActivity) owner).showVideoRequestDialog();
                return;
            case 2:
                ((BaseCallActivity) owner).getRtcEngine().switchCamera();
                return;
            case 3: {
                if (owner instanceof IxrevioCallActivity) {
                    IxrevioCallActivity activity = (IxrevioCallActivity) owner;
                    if (activity.userInfo != null) {
                        new UserInfoDialog(activity, activity.userInfo);
                    }
                    return;
                }
                // The ongoing-call bar brings the running call screen back to the front.
                BaseActivity activity = (BaseActivity) owner;
                Intent intent = new Intent(activity, IxrevioCallActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                activity.startActivity(intent);
                return;
            }
            case 4:
            case 19:
                // A click on the reply card acts as a click on the whole row.
                ((RecyclerView.ViewHolder) owner).itemView.performClick();
                return;
            case 5:
                ((Activity) owner).onBackPressed();
                return;
            case 6:
                // Resending the code sends the same request as the submit button.
                ((Activity) owner).findViewById(R.id.btnSubmit).performClick();
                return;
            case 7: {
                Activity activity = (Activity) owner;
                // The walk-through shows once: SplashScreenActivity reads this flag on every start.
                activity.getSharedPreferences("FirstLaunchPrefs", 0).edit().putBoolean("FirstLaunch", false).apply();
                activity.startActivity(new Intent(activity, SignInActivity.class));
                activity.finish();
                return;
            }
            case 8:
                // The reset screen checks both fields and sends the new password.
                ((ResetPasswordActivity) owner).submitNewPassword();
                return;
            case 10: {
                Category category = (Category) owner;
                category.setChecked(!category.getChecked());
                return;
            }
            case 14:
                // The investigation dropdown opens the investigations sheet.
                ((com.ixrevio.doctorsapp.ui.consultationDetail.lab.addNewInvestigation.AddNewInvestigationItemActivity) owner).showInvestigationSheet();
                return;
            case 15: {
                AddNoteDialog dialog = (AddNoteDialog) owner;
                EditText note = dialog.dialog.findViewById(R.id.edt_note);
                dialog.listener.invoke(note.getText().toString());
                dialog.dialog.dismiss();
                return;
            }
            case 20: {
                BaseActivity activity = (BaseActivity) owner;
                activity.launchImagePicker(null);
                return;
            }
            case 28:
                ((UserInfoDialog) owner).dialog.dismiss();
                return;
            case 29:
                ((TextView) ((Activity) owner).findViewById(R.id.etSearch)).setText("");
                return;
            default:
                // 9, 25: close and back buttons.
                ((Activity) owner).finish();
                return;
        }
    }
}
