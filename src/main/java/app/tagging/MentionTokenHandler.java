package app.tagging;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import tagging.MentionHelper;

/**
 * MentionWatcher's callback for one comment field: a typed query is searched by the field's
 * MentionHelper, and a stop closes its suggestions.
 */
public final class MentionTokenHandler extends Lambda<Unit> implements Function1<MentionToken, Unit> {
    public final MentionHelper helper;

    public MentionTokenHandler(MentionHelper helper) {
        super(1);
        this.helper = helper;
    }

    @Override
    public final Unit invoke(MentionToken token) {
        Intrinsics.checkNotNullParameter(token, "token");
        if (token instanceof MentionToken.TagQuery) {
            this.helper.search();
        } else {
            this.helper.dismiss();
        }
        return Unit.INSTANCE;
    }
}
