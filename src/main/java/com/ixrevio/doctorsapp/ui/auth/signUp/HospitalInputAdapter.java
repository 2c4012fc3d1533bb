/*
 * Shows editable hospital rows in a RecyclerView. onCreateViewHolder inflates each row and checks
 * that its three child views exist, and onBindViewHolder points the holder at the current
 * HospitalEntry, sets the add or remove icon and the text, and wires the icon click. Each holder's
 * single TextWatcher writes typed text straight into the bound entry's name, so the list items
 * themselves hold the user's input.
 */
package com.ixrevio.doctorsapp.ui.auth.signUp;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import kotlin.Unit;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixrevio.doctorsapp.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.ui.signup.AdapterClickListener;

import app.binding.ChatInputBinding;
import com.bumptech.glide.Glide;

/**
 * List adapter for hospital entry rows, diffed with ProfessionalInfoActivity.HOSPITAL_DIFF. Row
 * actions are passed to onItemClick as SignUpEvent values.
 */
public final class HospitalInputAdapter extends ListAdapter {
    /**
     * Kept for row click handling; the click listener built in onBindViewHolder receives this
     * adapter.
     */
    public final Function1<SignUpEvent, Unit> onItemClick;

    public HospitalInputAdapter(Function1<SignUpEvent, Unit> onItemClick) {
        super(ProfessionalInfoActivity.HOSPITAL_DIFF);
        this.onItemClick = onItemClick;
    }

    /**
     * Holds one row's views and the entry currently bound to it. The entry changes on every rebind
     * while the watcher stays the same object, so the watcher can be detached and reattached by
     * identity.
     */
    public final class InputViewHolder extends RecyclerView.ViewHolder {
        public final ChatInputBinding binding;
        public ProfessionalInfoActivity.HospitalEntry item;
        public final TextWatcher watcher;

        public InputViewHolder(ChatInputBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Placeholder until the first bind, so the watcher never writes into a null item.
            this.item = new ProfessionalInfoActivity.HospitalEntry(-1);
            this.watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Writes through the holder's current item, so edits land in whichever entry
                    // was bound last.
                    InputViewHolder.this.item.name = String.valueOf(s);
                }
            };
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        InputViewHolder holder = (InputViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        ProfessionalInfoActivity.HospitalEntry entry = (ProfessionalInfoActivity.HospitalEntry) getItem(position);
        Intrinsics.checkNotNull(entry);
        holder.item = entry;
        // Position 0 gets the add icon and every later row the remove icon; with three rows, only
        // the first row adds.
        Glide.with(holder.binding.getRoot()).load(position == 0 ? R.drawable.iv_add_doc : R.drawable.iv_remove_doc).into((AppCompatImageView) holder.binding.first);
        TextInputEditText textInputEditText = (TextInputEditText) holder.binding.second;
        // Detach the watcher while rebinding so the old item is not overwritten
        textInputEditText.removeTextChangedListener(holder.watcher);
        textInputEditText.setText(holder.item.name);
        // Reattached only after setText, so later keystrokes update the entry but the programmatic
        // fill does not.
        textInputEditText.addTextChangedListener(holder.watcher);
        ((AppCompatImageView) holder.binding.first).setOnClickListener(new AdapterClickListener(position, this, holder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated without attaching to the parent, because RecyclerView adds the row itself.
        View viewA = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_hopital_input, parent, false);
        // i tracks the id being looked up, so the failure message names the first view that is
        // missing.
        int i = R.id.btn_add_remove;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(viewA, i);
        if (appCompatImageView != null) {
            i = R.id.etAdditionalCert;
            TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(viewA, i);
            if (textInputEditText != null) {
                i = R.id.til_edu_cert;
                TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(viewA, i);
                if (textInputLayout != null) {
                    return new InputViewHolder(new ChatInputBinding((ConstraintLayout) viewA, appCompatImageView, textInputEditText, textInputLayout, 8));
                }
            }
        }
        // For example, if etAdditionalCert is absent, i still holds that id and the message ends
        // with its resource name.
        String strConcat = "Missing required view with ID: ".concat(viewA.getResources().getResourceName(i));
        throw new NullPointerException(strConcat);
    }
}
