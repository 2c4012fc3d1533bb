/*
 * Bottom sheet that lists categories in a SpecialtyAdapter, with an apply button and a close icon.
 * onCreateView inflates the layout once and caches it in binding. onViewCreated then attaches the
 * adapter, tints and wires the buttons through ClickRouter and ViewClickListener, and submits the
 * categories. binding and adapter outlive a single view, so later calls reuse them, and any access
 * that finds either one null throws before the value is used.
 */
package doctors;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.button.MaterialButton;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.verifyEmailResponse.Category;
import com.ixrevio.doctorsapp.ui.platformChat.doctorListing.CategoryFilter;

import app.clicks.ClickRouter;
import app.common.CommonBottomSheetDialogFragment;
import app.ui.listeners.ViewClickListener;

import app.binding.ChatInputBinding;
import app.ui.signup.SpecialtyAdapter;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public final class DoctorFilterBottomSheet extends CommonBottomSheetDialogFragment {
    public final List<Category> categories;
    /**
     * Receives a category list; this class's own methods never call it.
     */
    public final Function1<List<Category>, Unit> onApply;
    public SpecialtyAdapter adapter;
    public static final int INITIAL_INDEX = 0;
    public ChatInputBinding binding;

    /**
     * No-argument form used when the fragment framework recreates the sheet; in that case the list
     * is empty and onApply does nothing.
     */
    public DoctorFilterBottomSheet() {
        this(new ArrayList<>(), list -> Unit.INSTANCE);
    }

    public DoctorFilterBottomSheet(List<Category> categories, Function1<? super List<Category>, Unit> onApply) {
        this.categories = categories;
        // The double cast narrows the wildcard function type and performs no runtime check.
        this.onApply = (Function1<List<Category>, Unit>) (Function1) onApply;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Builds the binding only on the first call; later calls return the same cached root view.
        if (this.binding == null) {
            View view = inflater.inflate(R.layout.bottom_sheet_doctor_filter_option, container, false);
            // missingId always holds the id being looked up next, so when a lookup fails the
            // exception names that resource, for example iv_close when the close icon is absent.
            int missingId = R.id.btn_apply_filter;
            MaterialButton btnApplyFilter = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_apply_filter);
            if (btnApplyFilter != null) {
                missingId = R.id.iv_close;
                AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_close);
                if (ivClose != null) {
                    missingId = R.id.rv_specialty;
                    RecyclerView rvSpecialty = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_specialty);
                    if (rvSpecialty != null) {
                        // Here first holds the apply button, second the close icon and third the
                        // recycler, under variant 5.
                        this.binding = new ChatInputBinding((LinearLayoutCompat) view, btnApplyFilter, ivClose, rvSpecialty, 5);
                    }
                }
            }

            if (this.binding == null) {
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }

        ChatInputBinding screen = this.binding;
        if (screen == null) {
            // throwUninitializedPropertyAccessException always throws, so the null assignment
            // after it never runs.
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            screen = null;
        }

        int kind = screen.variant;
        Object root = screen.root;
        LinearLayoutCompat rootLayout;

        // Both branches cast the root the same way, so any variant yields the LinearLayoutCompat
        // that was passed to the binding.
        switch(kind) {
            case 4:
                rootLayout = (LinearLayoutCompat) root;
                break;
            default:
                rootLayout = (LinearLayoutCompat) root;
                break;
        }
        Intrinsics.checkNotNullExpressionValue(rootLayout, "getRoot(...)");
        return rootLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Lets a tap outside the sheet dismiss it; this is skipped when no dialog is attached.
            dialog.setCanceledOnTouchOutside(true);
        }

        // Created once and kept across view recreations, so items already submitted stay with it.
        if (this.adapter == null) {
            this.adapter = new SpecialtyAdapter();
        }

        ChatInputBinding screen = this.binding;
        if (screen == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            screen = null;
        }

        RecyclerView rvSpecialty = (RecyclerView)screen.third;
        SpecialtyAdapter adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            adapter = null;
        }

        rvSpecialty.setAdapter(adapter);
        ChatInputBinding screen2 = this.binding;
        if (screen2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            screen2 = null;
        }

        MaterialButton applyButton = (MaterialButton)screen2.first;
        // The tint is resolved from the context each time the view is created.
        ColorStateList tint = ColorStateList.valueOf(ContextCompat.getColor(this.requireContext(), R.color.appColorAccent));
        applyButton.setBackgroundTintList(tint);

        ChatInputBinding screen3 = this.binding;
        if (screen3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            screen3 = null;
        }

        MaterialButton btnApplyFilter = (MaterialButton)screen3.first;
        // Selector 12 is passed to both ClickRouter and ViewClickListener together with this
        // fragment; what each one does with it lives in those classes.
        btnApplyFilter.setOnClickListener(new ClickRouter(this, 12));

        ChatInputBinding screen5 = this.binding;
        if (screen5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            screen5 = null;
        }

        AppCompatImageView btnClose = (AppCompatImageView) screen5.second;
        btnClose.setOnClickListener(new ViewClickListener(this, 12));

        // Categories are submitted last, after the adapter is attached. ListAdapter ignores a
        // repeated submission of the same list instance, and for any other list it diffs against
        // the current one off the main thread.
        Object itemsAdapter = this.adapter;
        if (itemsAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            itemsAdapter = null;
        }

        ((ListAdapter)itemsAdapter).submitList((List)this.categories);
    }
}
