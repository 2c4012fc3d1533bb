/*
 * Handles three click actions on the article detail screen, chosen by the action code given at
 * construction: sharing the loaded article, opening its author's profile, or posting a scroll task
 * to the content scroll view. Every branch reads state from the DetailScreenActivity passed in
 * (its item or binding), so the listener must only fire after the activity has set those
 * properties; otherwise the Kotlin runtime throws UninitializedPropertyAccessException naming the
 * property.
 */
package app.article.handlers;

import android.content.Intent;
import android.view.View;

import com.ixrevio.doctorsapp.entities.timelineResponse.helperModels.ArticleModel;
import com.ixrevio.doctorsapp.ui.article.DetailScreenActivity;
import com.ixrevio.doctorsapp.ui.discussion.profile.DoctorDetailActivity;
import app.binding.PostDetailBinding;
import app.common.UtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ArticleDetailClickListener implements View.OnClickListener {
    public final int action;
    public final DetailScreenActivity activity;

    @Override
    public final void onClick(View view) {
        // Code 0 shares and 1 opens the author profile; any other value, not only 2, takes the
        // default branch.
        switch (action) {
            case 0:
                final DetailScreenActivity detailScreenActivity = activity;
                int i = DetailScreenActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(detailScreenActivity, "this$0");
                ArticleModel articleModel = detailScreenActivity.item;
                if (articleModel != null) {
                    // The article id is passed as a string, e.g. id 42 becomes "42".
                    detailScreenActivity.shareArticle(String.valueOf(articleModel.getId()));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("item");
                    throw null;
                }
                break;
            case 1:
                final DetailScreenActivity detailScreenActivity2 = activity;
                int i2 = DetailScreenActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(detailScreenActivity2, "this$0");
                // The author's id and name go into the intent as extras under the two keys below,
                // and DoctorDetailActivity is started from the activity's own context.
                Intent intent = new Intent(detailScreenActivity2, (Class<?>) DoctorDetailActivity.class);
                ArticleModel articleModel2 = detailScreenActivity2.item;
                if (articleModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("item");
                    throw null;
                }
                intent.putExtra("bundle_extra_params_id", UtilsKt.intOrZero(Integer.valueOf(articleModel2.getAuthor().getId())));
                ArticleModel articleModel3 = detailScreenActivity2.item;
                if (articleModel3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("item");
                    throw null;
                }
                intent.putExtra("bundle_extra_params_name", UtilsKt.stringOrEmpty(articleModel3.getAuthor().getName()));
                detailScreenActivity2.startActivity(intent);
                break;
            default:
                final DetailScreenActivity detailScreenActivity3 = activity;
                int i3 = DetailScreenActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(detailScreenActivity3, "this$0");
                PostDetailBinding postDetailBinding = detailScreenActivity3.binding;
                if (postDetailBinding != null) {
                    // Posting to the scroll view defers the DetailScreenScroller until the UI
                    // thread's queued work has run, instead of running it inside the click.
                    postDetailBinding.nsvContent.post(new DetailScreenScroller(detailScreenActivity3, 1));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }

    public ArticleDetailClickListener(DetailScreenActivity detailScreenActivity, int i) {
        action = i;
        activity = detailScreenActivity;
    }
}
