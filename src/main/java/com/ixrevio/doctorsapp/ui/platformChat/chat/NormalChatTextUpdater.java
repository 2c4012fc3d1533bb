/*
 * Receives a TextChange event and writes its text into the subtitle view of the normal chat
 * activity's binding. It keeps the activity rather than the binding, so the binding is looked up
 * on every call.
 */
package com.ixrevio.doctorsapp.ui.platformChat.chat;

import app.binding.SearchListBinding;

import kotlin.Unit;

import events.TextChange;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class NormalChatTextUpdater extends Lambda implements Function1 {
    public final NormalChatActivity activity;

    public NormalChatTextUpdater(NormalChatActivity normalChatActivity) {
        super(1);
        this.activity = normalChatActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        TextChange textChange = (TextChange) obj;
        Intrinsics.checkNotNullParameter(textChange, "it");
        SearchListBinding searchListBinding = this.activity.binding;
        // A null binding throws an uninitialized-property exception; the message says "screen"
        // although the field read is named binding.
        if (searchListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        searchListBinding.tvSubtitle.setText((CharSequence) textChange.text);
        return Unit.INSTANCE;
    }
}
