/*
 * Turns a network Result for a static page into one of two callbacks after dismissing the
 * activity's progress indicator. An Error passes its message to onError. A Success with body
 * status 200 passes the page data to onSuccess. A Success with any other status shows the body
 * message as a toast and also passes it to onError. Any other Result subtype returns without
 * calling either callback.
 */
package app.imagezoom;

import app.common.UtilsKt;
import app.network.Result;

import com.ixrevio.doctorsapp.entities.staticPage.StaticPageData;
import com.ixrevio.doctorsapp.entities.staticPage.StaticPageResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StaticPageResultHandler extends Lambda<Unit> implements Function1<Result<? extends StaticPageResponse>, Unit> {
    public final /* synthetic */ BaseActivity $activity;
    public final /* synthetic */ Function1<StaticPageData, Unit> $onSuccess;
    public final /* synthetic */ Function1<String, Unit> $onError;

    /**
     * The error callback comes first and the success callback second, matching the field
     * assignments below.
     */
    public StaticPageResultHandler(BaseActivity baseActivity, Function1<String, Unit> function1, Function1<StaticPageData, Unit> function12) {
        super(1);
        this.$activity = baseActivity;
        this.$onError = function1;
        this.$onSuccess = function12;
    }

    @Override
    public final Unit invoke(Result<? extends StaticPageResponse> result) {
        // value and function1 are set together in each branch, so the single invoke at the end
        // serves every outcome.
        Object value;
        Function1 function1;
        UtilsKt.dismissActivityProgress(this.$activity);
        if (result instanceof Result.Error) {
            value = ((Result.Error) result).message;
            function1 = this.$onError;
        } else {
            // A Result that is neither Error nor Success is dropped after the progress indicator
            // is already dismissed.
            if (!(result instanceof Result.Success)) {
                return Unit.INSTANCE;
            }
            StaticPageResponse body = (StaticPageResponse) ((Result.Success) result).body;
            if (body.getStatus() == 200) {
                function1 = this.$onSuccess;
                value = body.getStaticPageData();
            } else {
                UtilsKt.showActivityToast(this.$activity, body.getMessage());
                value = body.getMessage();
                function1 = this.$onError;
            }
        }
        function1.invoke(value);
        return Unit.INSTANCE;
    }
}
