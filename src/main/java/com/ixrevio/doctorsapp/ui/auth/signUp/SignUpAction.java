/*
 * A closed set of requests delivered to DocsAdapter's onAction handler. Three of them carry a
 * callback from this package so the handler can report back and the adapter can notify
 * RecyclerView: RemoveItemCallback for removals, InsertItemCallback for upload results and
 * DocUpdateCallback for a picked file.
 */
package com.ixrevio.doctorsapp.ui.auth.signUp;

import android.view.View;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public abstract class SignUpAction {

    /**
     * Carries only the row position and no callback, so nothing reports back to the adapter.
     */
    public static final class ItemChangedAction extends SignUpAction {

        public final int position;

        public ItemChangedAction(int position) {
            this.position = position;
        }
    }

    public static final class RemoveDocAction extends SignUpAction {

        public final int position;

        public final Function1<Integer, Unit> onRemoved;

        public RemoveDocAction(int position, RemoveItemCallback onRemoved) {
            this.position = position;
            this.onRemoved = onRemoved;
        }
    }

    public static final class UploadResultAction extends SignUpAction {

        public final Function1<Boolean, Unit> onResult;

        public UploadResultAction(InsertItemCallback onResult) {
            this.onResult = onResult;
        }
    }

    /**
     * view is null-checked at construction. onClick expects the updated DocumentItem, whose file
     * is then copied into the row.
     */
    public static final class ViewClickAction extends SignUpAction {

        public final View view;

        public final Function1<ProfessionalInfoActivity.DocumentItem, Unit> onClick;

        public ViewClickAction(View view, DocUpdateCallback onClick) {
            Intrinsics.checkNotNullParameter(view, "view");
            this.view = view;
            this.onClick = onClick;
        }
    }
}
