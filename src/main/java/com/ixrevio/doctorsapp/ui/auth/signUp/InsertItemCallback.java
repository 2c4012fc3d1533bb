/*
 * Carried inside an UploadResultAction. When the caller reports success, it tells DocsAdapter that
 * a row was inserted at the stored position; on false it does nothing.
 */
package com.ixrevio.doctorsapp.ui.auth.signUp;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class InsertItemCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {

    public final DocsAdapter adapter;

    public final int position;

    public InsertItemCallback(DocsAdapter docsAdapter, int position) {
        super(1);
        this.adapter = docsAdapter;
        this.position = position;
    }

    /**
     * success is unboxed directly, so the caller must pass a non-null Boolean.
     */
    @Override
    public final Unit invoke(Boolean success) {
        if (success.booleanValue()) {
            this.adapter.notifyItemInserted(this.position);
        }
        return Unit.INSTANCE;
    }
}
