/*
 * Click listener keyed by an action code. Code 0 asks the edit controller to clear its text, when
 * one exists. Code 1 opens the comment author: a doctor's detail screen when isDoctor is 1,
 * otherwise the patient mini profile. Every other code swaps the thumbnail and play icon for the
 * player view and starts playback if the player is ready.
 */
package articlereply;

import android.content.Intent;
import android.view.View;

import app.common.UtilsKt;
import com.ixrevio.doctorsapp.ui.article.ArticleReplyActivity;
import com.ixrevio.doctorsapp.ui.discussion.profile.DoctorDetailActivity;

/**
 * 0 cancels an edit in progress, 1 opens the comment author, 2 and 3 start the article's video.
 */
public final class ReplyViewClickListener implements View.OnClickListener {
    public final ArticleReplyActivity activity;
    public final int action;

    public ReplyViewClickListener(ArticleReplyActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        ArticleReplyActivity activity = this.activity;
        switch (action) {
            case 0:
                // With no edit in progress, the cancel click does nothing.
                if (activity.editCommentController != null) {
                    activity.editCommentController.clearText();
                }
                return;
            case 1:
                // isDoctor is an int compared with 1; 0 or any other value takes the patient path.
                if (activity.articleComments.getAuthor().isDoctor() == 1) {
                    Intent intent = new Intent(activity, DoctorDetailActivity.class);
                    intent.putExtra("bundle_extra_params_id", activity.articleComments.getAuthor().getId());
                    intent.putExtra("bundle_extra_params_name", UtilsKt.stringOrEmpty(activity.articleComments.getAuthor().getName()));
                    activity.startActivity(intent);
                } else {
                    // The author id is passed as its decimal string.
                    UtilsKt.showPatientMiniProfile(activity, String.valueOf(activity.articleComments.getAuthor().getId()));
                }
                return;
            // Covers 2, 3 and any other code. The views switch even when no player exists yet.
            default:
                activity.binding.ivThumbnail.setVisibility(View.GONE);
                activity.binding.ivPlay.setVisibility(View.GONE);
                activity.binding.youTubePlayerView.setVisibility(View.VISIBLE);
                // If the player is not ready, only the views change and playback is not started
                // from here.
                if (activity.youTubePlayer != null) {
                    activity.youTubePlayer.play();
                }
                return;
        }
    }
}
