package com.ixrevio.doctorsapp.ui.platformChat.chat;

import app.binding.ConsultationChatBinding;

import ck.z_2;

import events.TextChange;

import qk.k_2;
import qk.l_2;

public final class ConsultationChatTextUpdater extends l_2 implements pk.l_2 {
    public final ConsultationChatActivity activity;

    /**
     * Keeps the activity for its whole lifetime and reads the binding from it on every call.
     */
    public ConsultationChatTextUpdater(ConsultationChatActivity consultationChatActivity) {
        super(1);
        this.activity = consultationChatActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        TextChange textChange = (TextChange) obj;
        k_2.e(textChange, "it");
        ConsultationChatBinding consultationChatBinding = this.activity.binding;
        // If the activity has not created its binding yet, this call throws instead of updating
        // the timer.
        if (consultationChatBinding == null) {
            k_2.i("screen");
            throw null;
        }
        // The new text replaces the record timer label.
        consultationChatBinding.tvRecordTimer.setText((CharSequence) textChange.text);
        return z_2.a;
    }
}
