/*
 * Click listener keyed by an action code. Code 1 builds a BrameDorInfo from the comment author's
 * name and verified date and shows it in BrameDorBottomSheet. The default branch opens
 * DoctorDetailActivity for the article's author, passing the id and the name (the name through
 * stringOrEmpty).
 */
package articlereply;

import android.content.Intent;
import android.view.View;

import app.bramedor.BrameDorInfo;
import app.common.UtilsKt;
import com.ixrevio.doctorsapp.ui.article.ArticleReplyActivity;
import com.ixrevio.doctorsapp.ui.discussion.profile.DoctorDetailActivity;
import app.bramedor.BrameDorBottomSheet;

/**
 * 0 is the edit layer (it only swallows the touch), 1 the comment author's verified badge, 2 the article author.
 */
public final class ReplyInfoClickListener implements View.OnClickListener {
    public final ArticleReplyActivity activity;
    public final int action;

    public ReplyInfoClickListener(ArticleReplyActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        ArticleReplyActivity activity = this.activity;
        switch (action) {
            case 0:
                return;
            case 1:
                BrameDorBottomSheet.Launcher.show(activity.getSupportFragmentManager(), new BrameDorInfo(
                        activity.articleComments.getAuthor().getName(), activity.articleComments.getAuthor().getVerifiedDate()));
                return;
            // The default covers 2 and any other code, so an unexpected action value also opens
            // the article author's profile.
            default: {
                Intent intent = new Intent(activity, DoctorDetailActivity.class);
                // Uses the same extra keys as ReplyViewClickListener's comment-author path, so
                // DoctorDetailActivity is opened the same way for both authors.
                intent.putExtra("bundle_extra_params_id", activity.articleItem.getAuthor().getId());
                intent.putExtra("bundle_extra_params_name", UtilsKt.stringOrEmpty(activity.articleItem.getAuthor().getName()));
                activity.startActivity(intent);
            }
        }
    }
}
