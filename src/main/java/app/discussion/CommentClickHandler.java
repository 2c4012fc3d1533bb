/*
 * Handles clicks on the tag spans that CommentAdapter builds into comment text, turning each
 * ArticleAction into an adapter callback or a direct action.
 */
package app.discussion;

import android.content.Context;

import com.ixrevio.doctorsapp.ui.article.ArticleAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CommentClickHandler extends Lambda implements Function1 {
    public final CommentAdapter adapter;
    public final CommentAdapter.CommentViewHolder holder;

    public CommentClickHandler(CommentAdapter commentAdapter, CommentAdapter.CommentViewHolder commentViewHolder) {
        super(1);
        this.adapter = commentAdapter;
        this.holder = commentViewHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        ArticleAction articleAction = (ArticleAction) obj;
        Intrinsics.checkNotNullParameter(articleAction, "click");
        // A doctor tag sends the doctor id, with a null string, to the adapter's onEdit callback.
        if (articleAction instanceof ArticleAction.OpenDoctorDetail) {
            this.adapter.onEdit.invoke(Integer.valueOf(((ArticleAction.OpenDoctorDetail) articleAction).doctorId), null);
        } else if (!(articleAction instanceof ArticleAction.TagAction) && (articleAction instanceof ArticleAction.OpenLinkAction)) {
            ArticleAction.OpenLinkAction openLinkAction = (ArticleAction.OpenLinkAction) articleAction;
            Context context = this.holder.binding.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            openLinkAction.open(context);
        }
        return Unit.INSTANCE;
    }
}
