/*
 * Passes a reply edit request, an integer and a string, unchanged to the onEdit callback of the
 * CommentAdapter it was built with.
 */
package app.discussion;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ReplyEditForwarder extends Lambda implements Function2 {
    public final CommentAdapter adapter;

    public ReplyEditForwarder(CommentAdapter commentAdapter) {
        super(2);
        this.adapter = commentAdapter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Number) obj).intValue();
        String text = (String) obj2;
        this.adapter.onEdit.invoke(Integer.valueOf(intValue), text);
        return Unit.INSTANCE;
    }
}
