/*
 * Shared stateless Function1 that rejects a null option and otherwise returns Unit with no side
 * effects, serving as the sheet's callback until a caller sets one.
 */
package app.comments;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpOptionListener extends Lambda<Unit> implements kotlin.jvm.functions.Function1<CommentOption, Unit> {
    public static final NoOpOptionListener instance = new NoOpOptionListener();

    public NoOpOptionListener() {
        super(1);
    }

    @Override
    public final Unit invoke(CommentOption commentOption) {
        CommentOption it = commentOption;
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }
}
