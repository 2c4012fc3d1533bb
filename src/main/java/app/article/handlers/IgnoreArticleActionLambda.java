/*
 * A Function1 that accepts an ArticleAction, does nothing beyond a null check and returns Unit. It
 * can be passed wherever such a callback is required and the action should be ignored.
 */
package app.article.handlers;

import com.ixrevio.doctorsapp.ui.article.ArticleAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IgnoreArticleActionLambda extends Lambda implements Function1 {
   /**
    * The lambda holds no state, so one shared instance can be reused by every caller.
    */
   public static final IgnoreArticleActionLambda INSTANCE = new IgnoreArticleActionLambda();

   @Override
   public final Object invoke(Object action) {
      Intrinsics.checkNotNullParameter((ArticleAction) action, "it");
      return Unit.INSTANCE;
   }

   public IgnoreArticleActionLambda() {
      super(1);
   }
}
