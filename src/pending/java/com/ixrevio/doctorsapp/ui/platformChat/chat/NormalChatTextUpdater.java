package com.ixrevio.doctorsapp.ui.platformChat.chat;

import app.binding.SearchListBinding;

import ck.z_2;

import events.TextChange;

import qk.k_2;
import qk.l_2;

public final class NormalChatTextUpdater extends l_2 implements pk.l_2 {
    public final NormalChatActivity activity;

    /**
     * Keeps the activity and reads its binding on every call, never once at construction.
     */
    public NormalChatTextUpdater(NormalChatActivity normalChatActivity) {
        super(1);
        this.activity = normalChatActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        TextChange textChange = (TextChange) obj;
        k_2.e(textChange, "it");
        SearchListBinding searchListBinding = this.activity.binding;
        // If the activity's binding is still null, this call throws instead of setting the
        // subtitle.
        if (searchListBinding == null) {
            k_2.i("screen");
            throw null;
        }
        searchListBinding.tvSubtitle.setText((CharSequence) textChange.text);
        return z_2.a;
    }
}
