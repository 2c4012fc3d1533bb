/*
 * Dispatches a click on the Article Reply screen by the integer action code fixed at construction,
 * so one class can serve several views. Code 0 clears the text held by the activity's edit-comment
 * controller. Code 1 opens a verification bottom sheet for the reply's author. Every other code
 * opens the doctor detail screen for the article's author.
 */
package app.article.handlers;

import android.content.Intent;
import android.view.View;

import com.ixrevio.doctorsapp.ui.article.ArticleReplyActivity;
import com.ixrevio.doctorsapp.ui.discussion.profile.DoctorDetailActivity;

import app.common.UtilsKt;
import mentiontag.MentionInputController;
import app.bramedor.BrameDorBottomSheet;
import app.bramedor.BrameDorInfo;

/**
 * Click listener for views of the Article Reply screen, mainly the author section.
 */
public final class AuthorClickListener implements View.OnClickListener {
  public final int action;
  public final ArticleReplyActivity activity;

  /**
   * The action is not checked here; any value other than 0 or 1 takes the doctor-detail branch.
   */
  public AuthorClickListener(ArticleReplyActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    switch (action) {
      case 0: {
        MentionInputController mentionHelper = activity.editCommentController;
        if (mentionHelper != null) {
          mentionHelper.clearText();
        }
        break;
      }
      case 1:
        // The sheet opens only when the flag equals exactly 1; any other value makes the click do
        // nothing.
        if (activity.commentData.getAuthor().isIxrevioVerified() == 1) {
          BrameDorBottomSheet.Launcher.show(
              activity.getSupportFragmentManager(),
              new BrameDorInfo(
                  activity.commentData.getAuthor().getName(),
                  activity.commentData.getAuthor().getVerifiedDate()
              )
          );
        }
        break;
      default:
        Intent intent = new Intent(activity, DoctorDetailActivity.class);
        // The id and name pass through the intOrZero and stringOrEmpty helpers before they are put
        // into the intent.
        intent.putExtra("bundle_extra_params_id", UtilsKt.intOrZero(activity.articleItem.getAuthor().getId()));
        intent.putExtra("bundle_extra_params_name", UtilsKt.stringOrEmpty(activity.articleItem.getAuthor().getName()));
        activity.startActivity(intent);
        break;
    }
  }
}
