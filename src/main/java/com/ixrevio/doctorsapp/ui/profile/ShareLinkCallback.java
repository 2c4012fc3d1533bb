/*
 * Receives a link, hides the progress indicator and opens the system share chooser with the link
 * as plain text.
 */
package com.ixrevio.doctorsapp.ui.profile;

import android.content.Intent;
import android.net.Uri;

import app.common.UtilsKt;

import com.ixrevio.doctorsapp.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShareLinkCallback extends Lambda implements Function1 {
    public final ViewProfileActivity $activity;

    public ShareLinkCallback(ViewProfileActivity viewProfileActivity) {
        super(1);
        this.$activity = viewProfileActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Uri link = (Uri) obj;
        Intrinsics.checkNotNullParameter(link, "link");
        ViewProfileActivity viewProfileActivity = this.$activity;
        UtilsKt.dismissActivityProgress(viewProfileActivity);
        String text = link.toString();
        Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
        Intent intent = new Intent();
        // An ACTION_SEND intent of type text/plain carries the link string in EXTRA_TEXT and the
        // app name in EXTRA_SUBJECT; createChooser makes the system list the apps that accept it,
        // under the app name as title.
        intent.setAction("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.TEXT", text);
        intent.putExtra("android.intent.extra.SUBJECT", viewProfileActivity.getString(R.string.app_name));
        intent.setType("text/plain");
        viewProfileActivity.startActivity(Intent.createChooser(intent, viewProfileActivity.getString(R.string.app_name)));
        return Unit.INSTANCE;
    }
}
