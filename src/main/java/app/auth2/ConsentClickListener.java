/*
 * Click handler that closes the consent screen, either alone or together with the activities
 * beneath it.
 */
package app.auth2;

import android.view.View;

import com.ixrevio.doctorsapp.ui.auth.ConsentActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ConsentClickListener implements View.OnClickListener {

    public final boolean finishAll;
    public final ConsentActivity activity;

    public ConsentClickListener(ConsentActivity consentActivity, boolean finishAll) {
        this.finishAll = finishAll;
        this.activity = consentActivity;
    }

    @Override
    public final void onClick(View view) {
        int noRequest = ConsentActivity.NO_REQUEST;
        ConsentActivity consentActivity = activity;
        Intrinsics.checkNotNullParameter(consentActivity, "this$0");
        // When finishAll is false, the activity calls finishAffinity, closing itself and the
        // activities below it in the task with the same affinity. When it is true, finish closes
        // only this activity.
        if (!finishAll) {
            consentActivity.finishAffinity();
        } else {
            consentActivity.finish();
        }
    }
}
