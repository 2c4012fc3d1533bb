/*
 * Copies the file chosen for a document row into that row's DocumentItem and asks DocsAdapter to
 * redraw the row. It travels inside a SignUpAction.ViewClickAction, and it runs once whoever
 * handles that action hands back a DocumentItem.
 */
package com.ixrevio.doctorsapp.ui.auth.signUp;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DocUpdateCallback extends Lambda<Unit> implements Function1<ProfessionalInfoActivity.DocumentItem, Unit> {

    public final ProfessionalInfoActivity.DocumentItem docItem;

    public final DocsAdapter adapter;

    public final DocsAdapter.DocViewHolder holder;

    public DocUpdateCallback(ProfessionalInfoActivity.DocumentItem docItem, DocsAdapter docsAdapter, DocsAdapter.DocViewHolder docViewHolder) {
        super(1);
        this.docItem = docItem;
        this.adapter = docsAdapter;
        this.holder = docViewHolder;
    }

    /**
     * Only the file is copied from doc, so the row's own item object is changed in place and not
     * replaced. The position is read from the holder at call time, so a row that moved after it
     * was bound is still redrawn in its current slot.
     */
    @Override
    public final Unit invoke(ProfessionalInfoActivity.DocumentItem item) {
        ProfessionalInfoActivity.DocumentItem doc = item;
        Intrinsics.checkNotNullParameter(doc, "doc");
        this.docItem.file = doc.file;
        this.adapter.notifyItemChanged(this.holder.getAbsoluteAdapterPosition());
        return Unit.INSTANCE;
    }
}
