/*
 * Callback that takes an OpenLinkAction and opens its link, with the doctor-detail activity as the
 * context.
 */
package app.doctordetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.ixrevio.doctorsapp.ui.article.ArticleAction;
import com.ixrevio.doctorsapp.ui.discussion.profile.DoctorDetailActivity;

public final class UrlClickHandler extends Lambda implements Function1 {
    public final DoctorDetailActivity activity;

    @Override
    public final Object invoke(Object p1) {
        // The unchecked cast means an argument of any other type throws ClassCastException.
        ArticleAction.OpenLinkAction urlClick = (ArticleAction.OpenLinkAction) p1;
        urlClick.open(this.activity);
        return Unit.INSTANCE;
    }

    public UrlClickHandler(DoctorDetailActivity activity) {
        super(1);
        this.activity = activity;
    }
}
