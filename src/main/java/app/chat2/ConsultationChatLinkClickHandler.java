/*
 * Adapts a link-click callback into a one-argument function. It casts the argument to an open-link
 * action, rejects null, opens the link with the held consultation activity, and returns Unit.
 */
package app.chat2;

import com.ixrevio.doctorsapp.ui.article.ArticleAction;
import com.ixrevio.doctorsapp.ui.platformChat.chat.ConsultationChatActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConsultationChatLinkClickHandler extends Lambda implements Function1 {
   public final ConsultationChatActivity activity;

   public ConsultationChatLinkClickHandler(ConsultationChatActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object value) {
      ArticleAction.OpenLinkAction linkClick = (ArticleAction.OpenLinkAction) value;
      Intrinsics.checkNotNullParameter(linkClick, "linkClick");
      linkClick.open(this.activity);
      return Unit.INSTANCE;
   }
}
