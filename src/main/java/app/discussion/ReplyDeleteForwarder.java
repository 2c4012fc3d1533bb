/*
 * Passes a reply delete request, an integer and a string, unchanged to the onDelete callback of
 * the CommentAdapter it was built with.
 */
package app.discussion;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ReplyDeleteForwarder extends Lambda implements Function2 {
    public final CommentAdapter adapter;

    public ReplyDeleteForwarder(CommentAdapter commentAdapter) {
        super(2);
        this.adapter = commentAdapter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Number) obj).intValue();
        String text = (String) obj2;
        this.adapter.onDelete.invoke(Integer.valueOf(intValue), text);
        return Unit.INSTANCE;
    }
}
