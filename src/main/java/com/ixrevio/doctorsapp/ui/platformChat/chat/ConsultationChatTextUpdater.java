/*
 * Receives a TextChange event and copies its text into the record timer view of the consultation
 * chat activity's screen binding. It keeps the activity rather than the binding, so the binding is
 * read each time the callback runs.
 */
package com.ixrevio.doctorsapp.ui.platformChat.chat;

import app.binding.ConsultationChatBinding;

import kotlin.Unit;

import events.TextChange;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class ConsultationChatTextUpdater extends Lambda implements Function1 {
    public final ConsultationChatActivity activity;

    public ConsultationChatTextUpdater(ConsultationChatActivity consultationChatActivity) {
        super(1);
        this.activity = consultationChatActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        TextChange textChange = (TextChange) obj;
        Intrinsics.checkNotNullParameter(textChange, "it");
        ConsultationChatBinding consultationChatBinding = this.activity.screen;
        // If the activity's screen binding has not been assigned yet, the call throws an
        // uninitialized-property exception naming "screen" instead of updating any text.
        if (consultationChatBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        consultationChatBinding.recordTimerText.setText((CharSequence) textChange.text);
        return Unit.INSTANCE;
    }
}
