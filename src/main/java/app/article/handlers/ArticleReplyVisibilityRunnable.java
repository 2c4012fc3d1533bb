/*
 * Toggles one view in an ArticleReplyActivity's layout binding when run: mode 0 makes the content
 * layout visible, and every other mode hides the root of the included layout. The activity's
 * binding must be assigned before run is called, because a null binding makes the Kotlin runtime
 * throw an uninitialized-property exception before any view is touched.
 */
package app.article.handlers;

import android.view.View;
import android.widget.LinearLayout;

import com.ixrevio.doctorsapp.ui.article.ArticleReplyActivity;

import app.binding.ActivityArticleReplyBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ArticleReplyVisibilityRunnable implements Runnable {
   public final ArticleReplyActivity activity;
   /**
    * Only 0 is treated specially; any other value, negative or positive, takes the branch that
    * hides the included layout.
    */
   public final int mode;

   public ArticleReplyVisibilityRunnable(ArticleReplyActivity activity, int mode) {
      this.activity = activity;
      this.mode = mode;
   }

   @Override
   public final void run() {
      ArticleReplyActivity replyActivity;
      int init;
      ActivityArticleReplyBinding binding;
      switch (mode) {
         case 0:
            init = ArticleReplyActivity.CLASS_INIT;
            replyActivity = activity;
            Intrinsics.checkNotNullParameter(replyActivity, "this$0");
            binding = replyActivity.binding;
            // binding stays null until the activity assigns it, so a run scheduled too early
            // throws here instead of failing later.
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            binding.contentLayout.setVisibility(View.VISIBLE);
            break;
         default:
            init = ArticleReplyActivity.CLASS_INIT;
            replyActivity = activity;
            Intrinsics.checkNotNullParameter(replyActivity, "this$0");
            binding = replyActivity.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            ((LinearLayout) binding.includedLayout.rootView).setVisibility(View.GONE);
            break;
      }
   }
}
