/*
 * Reacts to an action from the delete-account dialog. Only the Delegate action starts account
 * deletion. It shows the activity's progress indicator, turns a DeleteUserAccountContinuation into
 * LiveData, and observes that LiveData through a ProfileObserver that forwards each value to a
 * ChatAdapter built for the activity.
 */
package com.ixrevio.doctorsapp.ui.profile;

import androidx.lifecycle.LiveData;

import app.auth2.DeleteUserAccountContinuation;
import app.common.UtilsKt;
import app.profile.ChatAdapter;
import app.profile.dialog.DeleteAccountAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActionObserverCallback extends Lambda implements Function1 {
    public final ViewProfileActivity $activity;

    public ActionObserverCallback(ViewProfileActivity viewProfileActivity) {
        super(1);
        this.$activity = viewProfileActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        DeleteAccountAction bitmapPool = (DeleteAccountAction) obj;
        Intrinsics.checkNotNullParameter(bitmapPool, "action");
        // Only Delegate enters this block; ConfirmDialogResult and every other action return Unit
        // with no effect.
        if (!Intrinsics.areEqual(bitmapPool, DeleteAccountAction.ConfirmDialogResult.INSTANCE)
                && Intrinsics.areEqual(bitmapPool, DeleteAccountAction.Delegate.INSTANCE)) {
            int i = ViewProfileActivity.DEFAULT_CODE;
            ViewProfileActivity viewProfileActivity = this.$activity;
            viewProfileActivity.getClass();
            UtilsKt.showActivityProgress(viewProfileActivity);
            viewProfileActivity.getAuthViewModel();
            LiveData data = UtilsKt.asLiveData(new DeleteUserAccountContinuation(null));
            ChatAdapter chatAdapter = new ChatAdapter(viewProfileActivity);
            // With the activity as lifecycle owner, results are delivered only while the activity
            // is active, and the observer is dropped when the activity is destroyed.
            data.observe(viewProfileActivity, new ProfileObserver(chatAdapter));
        }
        return Unit.INSTANCE;
    }
}
