/*
 * Given support data, opens a WhatsApp chat with the support number. It fires an ACTION_VIEW
 * intent for WhatsApp's send address with that number as the phone parameter, and whichever app
 * handles the address opens it.
 */
package com.ixrevio.doctorsapp.ui.auth.signUp;

import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;

import com.ixrevio.doctorsapp.entities.support.SupportData;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WhatsAppSupportHandler extends Lambda<Unit> implements Function1<SupportData, Unit> {
    public final SignUpActivity activity;

    public WhatsAppSupportHandler(SignUpActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(SupportData supportData) {
        SupportData supportData2 = supportData;
        // A null supportData throws at once, before any intent is built.
        Intrinsics.checkNotNullParameter(supportData2, "supportData");
        String strSupportNumber = supportData2.supportNumber();
        int i = SignUpActivity.DEFAULT_INDEX;
        this.activity.getClass();
        String str = "https://api.whatsapp.com/send?phone=" + strSupportNumber;
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(str));
        this.activity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
