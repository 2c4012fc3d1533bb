/*
 * Presents a bottom sheet listing the actions available on one comment and reports the chosen one
 * through a callback. Launcher.show packs the flags into the fragment arguments and sets the
 * callback; onCreate reads the flags back, onCreateView inflates the layout once, and
 * onViewCreated attaches the adapter and divider and builds the option list from the flags. A row
 * click dismisses the sheet and then passes the option on. The argument keys written by Launcher
 * must match those read in onCreate.
 */
package app.comments;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import app.common.CommonBottomSheetDialogFragment;

import kotlin.Unit;

import com.ixrevio.doctorsapp.R;

import java.util.ArrayList;

import layouts.ScheduleDaysBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Bottom sheet for comment options (edit, reply, share, translate, copy, delete, report).
 */
public final class CommentOptionsSheet extends CommonBottomSheetDialogFragment {
    public static final int DEFAULT_INDEX = 0;
    public static final int NONE = 0;
    /**
     * Set directly on the instance rather than stored in the arguments, so a sheet recreated
     * through the no-argument constructor keeps this no-op and a click only dismisses it.
     */
    public Function1<? super CommentOption, Unit> onOptionSelected = NoOpOptionListener.instance;
    public final CommentOptionAdapter adapter;
    /**
     * The four flags and shareTitleRes are filled from the arguments in onCreate and read in
     * onViewCreated to decide which options appear.
     */
    public boolean showReply;
    public boolean isOwnComment;
    public boolean showTranslation;
    public boolean showingTranslated;
    /**
     * This default survives only when the sheet has no arguments at all; with arguments lacking
     * share_title, Bundle.getInt yields 0, so callers must always put a string resource id under
     * that key.
     */
    public int shareTitleRes = R.string.share;

    /**
     * Null until the first onCreateView; later calls reuse it instead of inflating again.
     */
    public ScheduleDaysBinding binding;

    public CommentOptionsSheet() {
        // Initialize adapter with click handler
        adapter = new CommentOptionAdapter(new Function1<CommentOption, Unit>() {
            // Dismisses before invoking the caller's callback, so the sheet is already closing
            // when the callback runs.
            @Override
            public final Unit invoke(CommentOption commentOption) {
                CommentOption commentOption2 = commentOption;
                Intrinsics.checkNotNullParameter(commentOption2, "commentOption");
                dismiss();
                onOptionSelected.invoke(commentOption2);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Each flag reads false and shareTitleRes reads R.string.share when the sheet has no
     * arguments; this must run before onViewCreated, which reads these fields.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle requireArguments = getArguments();
        showReply = requireArguments != null ? requireArguments.getBoolean("show_reply") : false;

        Bundle requireArguments2 = getArguments();
        isOwnComment = requireArguments2 != null ? requireArguments2.getBoolean("is_own_comment") : false;

        Bundle requireArguments3 = getArguments();
        showTranslation = requireArguments3 != null ? requireArguments3.getBoolean("show_translation_option") : false;

        Bundle requireArguments4 = getArguments();
        showingTranslated = requireArguments4 != null ? requireArguments4.getBoolean("showing_translated_comment") : false;

        Bundle requireArguments5 = getArguments();
        shareTitleRes = requireArguments5 != null ? requireArguments5.getInt("share_title") : R.string.share;
    }

    /**
     * Inflation and the lookup of the options list happen only while binding is null; a missing
     * list view aborts with a NullPointerException naming its id.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        if (binding == null) {
            View inflate = inflater.inflate(R.layout.bottom_sheet_comment_option_menu, viewGroup, false);
            int viewId = R.id.rv_comment_options;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, viewId);
            if (recyclerView != null) {
                binding = new ScheduleDaysBinding((LinearLayoutCompat) inflate, recyclerView);
            } else {
                final String resourceName = inflate.getResources().getResourceName(viewId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }

        // binding was either just assigned or already set, so this check cannot throw here.
        ScheduleDaysBinding screen_binding = binding;
        if (screen_binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        LinearLayoutCompat root = (LinearLayoutCompat) screen_binding.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    /**
     * Must run after onCreateView has set binding. Options are added in a fixed order: edit,
     * reply, share, translate, copy, delete, report. For example, an own comment with reply shown
     * yields edit, reply, share, copy, delete, while someone else's comment with reply and
     * translation shown yields reply, share, translate, copy, report.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        ScheduleDaysBinding screen_binding = binding;
        if (screen_binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        ((RecyclerView) screen_binding.content).setAdapter(adapter);

        ScheduleDaysBinding screen_binding2 = binding;
        if (screen_binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        RecyclerView recyclerView = (RecyclerView) screen_binding2.content;
        Context context = getContext();
        // The orientation 1 is DividerItemDecoration.VERTICAL, drawing a line between stacked
        // rows.
        DividerItemDecoration divider = new DividerItemDecoration(context, 1);
        final Drawable dividerDrawable = androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.comment_option_divider);
        // Fails at once if the divider drawable cannot be loaded, rather than adding a decoration
        // without one.
        Intrinsics.checkNotNull(dividerDrawable);
        divider.setDrawable(dividerDrawable);
        recyclerView.addItemDecoration(divider);

        // Build options list
        var options = new ArrayList<CommentOption>();

        // Edit option (if own comment)
        if (isOwnComment) {
            final String string = getString(R.string.edit);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            Drawable drawable = androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.ic_edit_blue);
            // Every row except delete uses this same grey for both label and icon tint.
            final int color = androidx.core.content.ContextCompat.getColor(requireContext(), R.color.grey_656362);
            options.add(new CommentOption.EditOption(string, drawable, color));
        }

        // Reply option
        if (showReply) {
            final String string2 = getString(R.string.reply);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            Drawable drawable2 = androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.ic_reply);
            final int color2 = androidx.core.content.ContextCompat.getColor(requireContext(), R.color.grey_656362);
            options.add(new CommentOption.ReplyOption(string2, drawable2, color2));
        }

        // Share option
        final String string3 = getString(shareTitleRes);
        // Share and copy are added unconditionally, so the list is never empty.
        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        Drawable drawable3 = androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.ic_article_share);
        final int color3 = androidx.core.content.ContextCompat.getColor(requireContext(), R.color.grey_656362);
        options.add(new CommentOption.ShareOption(string3, drawable3, color3));

        // Translation
        if (showTranslation && !isOwnComment) {
            // Shown only for other users' comments; the label switches to see_original while the
            // translated text is on screen and reads translate otherwise.
            final String string7 = getString(showingTranslated ? R.string.see_original : R.string.translate);
            Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
            Drawable drawable5 = androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.ic_translate);
            final int color5 = androidx.core.content.ContextCompat.getColor(requireContext(), R.color.grey_656362);
            options.add(new CommentOption.TranslateOption(string7, drawable5, color5));
        }

        // Copy option
        final String string4 = getString(R.string.copy);
        Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
        Drawable drawable4 = androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.ic_copy);
        final int color4 = androidx.core.content.ContextCompat.getColor(requireContext(), R.color.grey_656362);
        options.add(new CommentOption.CopyOption(string4, drawable4, color4));

        // Delete option (red)
        if (isOwnComment) {
            final String string5 = getString(R.string.delete);
            Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
            Drawable drawable6 = androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.ic_delete);
            // Delete alone uses red, which the subclass applies to both the label and the icon
            // tint.
            final int color7 = androidx.core.content.ContextCompat.getColor(requireContext(), R.color.red_F15F40);
            options.add(new CommentOption.DeleteOption(string5, drawable6, color7));
        }

        // Report option (if not own comment)
        if (!isOwnComment) {
            // Report and delete never appear together, since one needs isOwnComment and the other
            // its negation.
            final String string6 = getString(R.string.report);
            Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
            Drawable drawable7 = androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.ic_report_outline);
            final int color6 = androidx.core.content.ContextCompat.getColor(requireContext(), R.color.grey_656362);
            options.add(new CommentOption.ReportOption(string6, drawable7, color6));
        }

        // The adapter diffs this list against any earlier one by label text, so recreating the
        // view re-submits fresh instances of the same rows.
        adapter.submitList(options);
    }

    public static final class Launcher {
        /**
         * Show comment options sheet
         *
         * @param fragmentManager   Fragment manager that shows the sheet
         * @param commentId         Comment ID, used in the sheet's tag
         * @param showReply         Whether to show reply option
         * @param isOwnComment      Whether this is user's own comment (show edit/delete)
         * @param shareTitle        String resource for the share option's title
         * @param showTranslation   Whether to show the translate option
         * @param showingTranslated Whether the comment is currently shown translated
         * @param onSelected        Callback when option is selected
         */
        public static void show(
                FragmentManager fragmentManager,
                String commentId,
                boolean showReply,
                boolean isOwnComment,
                int shareTitle,
                boolean showTranslation,
                boolean showingTranslated,
                Function1<? super CommentOption, Unit> onSelected
        ) {
            // commentId must be non-null; it only builds the fragment tag, e.g. 42 gives
            // comment_option_42.
            Intrinsics.checkNotNullParameter(commentId, "commentId");
            CommentOptionsSheet sheet = new CommentOptionsSheet();
            final Bundle bundle = new Bundle();
            // These keys must match the ones onCreate reads; a key written under another name
            // leaves that flag false.
            bundle.putBoolean("show_reply", showReply);
            bundle.putBoolean("is_own_comment", isOwnComment);
            bundle.putInt("share_title", shareTitle);
            bundle.putBoolean("showing_translated_comment", showingTranslated);
            bundle.putBoolean("show_translation_option", showTranslation);
            sheet.setArguments(bundle);
            sheet.onOptionSelected = onSelected;
            sheet.show(fragmentManager, "comment_option_".concat(commentId));
        }
    }
}
