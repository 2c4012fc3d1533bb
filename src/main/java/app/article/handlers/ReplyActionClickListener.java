/*
 * Handles clicks on the Article Reply screen according to an action code given at construction.
 * Code 0 clears the edit-comment controller's text. Code 1 opens the reply author's profile. Any
 * other code, including 2, reveals the YouTube player and starts playback.
 */
package app.article.handlers;

import android.content.Intent;
import android.view.View;

import com.google.android.youtube.player.YouTubePlayer;
import com.ixrevio.doctorsapp.ui.article.ArticleReplyActivity;
import com.ixrevio.doctorsapp.ui.discussion.profile.DoctorDetailActivity;

import app.binding.ActivityArticleReplyBindingBase;
import app.binding.ActivityArticleReplyBinding;
import app.common.UtilsKt;
import mentiontag.MentionInputController;

/**
 * Listener for action buttons in the Article Reply screen.
 */
public final class ReplyActionClickListener implements View.OnClickListener {
  public final int action;
  public final ArticleReplyActivity activity;

  public ReplyActionClickListener(ArticleReplyActivity activity, int action) {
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
        // Authors whose doctor flag equals 1 open DoctorDetailActivity with id and name extras;
        // all other authors get a patient mini profile looked up by their id as a string.
        if (activity.commentData.getAuthor().isDoctor() == 1) {
          Intent intent = new Intent(activity, DoctorDetailActivity.class);
          intent.putExtra("bundle_extra_params_id", UtilsKt.intOrZero(activity.commentData.getAuthor().getId()));
          intent.putExtra("bundle_extra_params_name", UtilsKt.stringOrEmpty(activity.commentData.getAuthor().getName()));
          activity.startActivity(intent);
        } else {
          UtilsKt.showPatientMiniProfile(activity, String.valueOf(activity.commentData.getAuthor().getId()));
        }
        break;
      case 2:
      default: {
        // Swap the video preview for the player and start playback
        ActivityArticleReplyBinding binding = activity.binding;
        binding.ivThumbnail.setVisibility(View.GONE);
        binding.ivPlay.setVisibility(View.GONE);
        binding.youTubePlayerView.setVisibility(View.VISIBLE);
        // play() is called only when the activity already holds a player instance; otherwise the
        // player view becomes visible but does not start.
        YouTubePlayer youTubePlayer = activity.youTubePlayer;
        if (youTubePlayer != null) {
          youTubePlayer.play();
        }
        break;
      }
    }
  }
}
