/*
 * Reacts to a tap on a span inside a reply's text. A doctor mention calls the adapter's author
 * callback with the doctor id and a null name. A link opens with the row's context. Tag actions
 * and any other click type do nothing.
 */
package app.discussion;

import android.content.Context;

import com.ixrevio.doctorsapp.ui.article.ArticleAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReplyTagClickHandler extends Lambda implements Function1 {
    public final CommentReplyAdapter adapter;
    public final CommentReplyAdapter.ReplyViewHolder holder;

    @Override
    public final Object invoke(Object o) {
        ArticleAction click = (ArticleAction) o;
        Intrinsics.checkNotNullParameter(click, "click");
        if (click instanceof ArticleAction.OpenDoctorDetail) {
            adapter.onAuthorClicked.invoke(((ArticleAction.OpenDoctorDetail) click).doctorId, null);
        } else if (!(click instanceof ArticleAction.TagAction)
                && click instanceof ArticleAction.OpenLinkAction) {
            ArticleAction.OpenLinkAction link = (ArticleAction.OpenLinkAction) click;
            // The context comes from the holder's row view, which is the view the tapped text is
            // shown in.
            Context context = holder.binding.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            link.open(context);
        }
        return Unit.INSTANCE;
    }

    public ReplyTagClickHandler(CommentReplyAdapter adapter, CommentReplyAdapter.ReplyViewHolder holder) {
        super(1);
        this.adapter = adapter;
        this.holder = holder;
    }
}
