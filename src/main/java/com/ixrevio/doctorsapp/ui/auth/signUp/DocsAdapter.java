/*
 * Shows a list of extra documents as rows. Each row has an add/remove icon, a file name field and
 * an upload/clear icon. Items come from the list held by ListAdapter and are compared with
 * ProfessionalInfoActivity.DOCUMENT_DIFF. Clicks on the two icons go to ItemClickListener and
 * ViewClickListener, which both receive this adapter and the holder. The callbacks in this package
 * then tell the adapter about inserted, removed and changed rows. Requests leave the adapter
 * through onAction, the handler that takes SignUpAction values.
 */
package com.ixrevio.doctorsapp.ui.auth.signUp;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixrevio.doctorsapp.R;

import java.io.File;

import app.binding.ItemViewOtherDocsBinding;

import kotlin.io.FilesKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.ui.signup.ItemClickListener;
import app.ui.signup.ViewClickListener;

public final class DocsAdapter extends ListAdapter {

    /**
     * Set once, from the ProfessionalInfoActivity.ItemClickHandler passed to the constructor. That
     * handler is therefore a function that takes SignUpAction values.
     */
    public final Function1<SignUpAction, Unit> onAction;

    /**
     * Keeps the binding so that onBindViewHolder can reach the three child views without looking
     * them up again.
     */
    public final class DocViewHolder extends RecyclerView.ViewHolder {

        public final ItemViewOtherDocsBinding binding;

        public DocViewHolder(ItemViewOtherDocsBinding fragmentMissedCallBinding) {
            super((ConstraintLayout) fragmentMissedCallBinding.root);
            this.binding = fragmentMissedCallBinding;
        }
    }

    public DocsAdapter(ProfessionalInfoActivity.ItemClickHandler onAction) {
        super(ProfessionalInfoActivity.DOCUMENT_DIFF);
        this.onAction = onAction;
    }

    /**
     * The icons follow the item state. With no file, the right-hand icon is the upload icon; once
     * a file is set, it becomes the close cross. Row 0 always shows the add icon and every other
     * row shows the remove icon. For example, position 0 with no file gets add and upload, while
     * position 2 holding report.pdf gets remove, the cross and the text report.pdf. Listeners are
     * set again on each bind, so a recycled holder never keeps the previous row's position or
     * item.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DocViewHolder holder = (DocViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        ProfessionalInfoActivity.DocumentItem doc = (ProfessionalInfoActivity.DocumentItem) getItem(position);
        ItemViewOtherDocsBinding fragmentMissedCallBinding = holder.binding;
        Glide.with((ConstraintLayout) fragmentMissedCallBinding.root).load(doc.file == null ? R.drawable.ic_file_upload : R.drawable.ic_close_cross).into((AppCompatImageView) fragmentMissedCallBinding.thirdView);
        Glide.with((ConstraintLayout) fragmentMissedCallBinding.root).load(position == 0 ? R.drawable.iv_add_doc : R.drawable.iv_remove_doc).into((AppCompatImageView) fragmentMissedCallBinding.firstView);
        // With no file the text is empty. Otherwise it is the name, a dot and the extension from
        // FilesKt.getExtension, taken from the file name.
        File file = doc.file;
        ((TextInputEditText) fragmentMissedCallBinding.secondView).setText(file == null ? "" : FilesKt.getNameWithoutExtension(file) + '.' + FilesKt.getExtension(file));
        ((AppCompatImageView) fragmentMissedCallBinding.firstView).setOnClickListener(new ItemClickListener(position, this, holder));
        ((AppCompatImageView) fragmentMissedCallBinding.thirdView).setOnClickListener(new ViewClickListener(0, doc, this, holder));
    }

    /**
     * Inflates item_view_other_docs without attaching it, then checks the four required children
     * in a fixed order. missingId always holds the id being checked, so the exception names the
     * first view that is absent. For example, if btn_add_remove is found but etAdditionalCert is
     * not, the message names etAdditionalCert.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View itemView = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_other_docs, parent, false);
        int missingId = R.id.btn_add_remove;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(itemView, R.id.btn_add_remove);
        if (appCompatImageView != null) {
            missingId = R.id.etAdditionalCert;
            TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(itemView, R.id.etAdditionalCert);
            if (textInputEditText != null) {
                missingId = R.id.iv_upload_other_doc;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(itemView, R.id.iv_upload_other_doc);
                if (appCompatImageView2 != null) {
                    missingId = R.id.til_edu_cert;
                    TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(itemView, R.id.til_edu_cert);
                    if (textInputLayout != null) {
                        return new DocViewHolder(new ItemViewOtherDocsBinding((ConstraintLayout) itemView, appCompatImageView, textInputEditText, appCompatImageView2, textInputLayout, 5));
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
    }
}
