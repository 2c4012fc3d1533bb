/*
 * Handles a link tap in the chat screen: it takes an ArticleAction.OpenLinkAction as its single
 * argument, asks it to open itself against the stored NormalChatActivity, and returns Unit.
 */
package app.chat2;

import com.ixrevio.doctorsapp.ui.article.ArticleAction;
import com.ixrevio.doctorsapp.ui.platformChat.chat.NormalChatActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChatLinkClickListener extends Lambda implements Function1 {
    public final NormalChatActivity $activity;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        // A null argument fails here before the cast, and an argument of any other type fails at
        // the cast with ClassCastException.
        Intrinsics.checkNotNullParameter(p1, "linkClick");
        ((ArticleAction.OpenLinkAction) p1).open(this.$activity);
        return Unit.INSTANCE;
    }

    public ChatLinkClickListener(NormalChatActivity $activity) {
        super(1);
        this.$activity = $activity;
    }
}
