/*
 * Carried inside a RemoveDocAction. It tells DocsAdapter that the row at the index it receives was
 * removed.
 */
package com.ixrevio.doctorsapp.ui.auth.signUp;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class RemoveItemCallback extends Lambda<Unit> implements Function1<Integer, Unit> {

    public final DocsAdapter adapter;

    public RemoveItemCallback(DocsAdapter docsAdapter) {
        super(1);
        this.adapter = docsAdapter;
    }

    /**
     * num is unboxed, so a null argument throws. The index is passed on as given, without a range
     * check.
     */
    @Override
    public final Unit invoke(Integer num) {
        this.adapter.notifyItemRemoved(num.intValue());
        return Unit.INSTANCE;
    }
}
