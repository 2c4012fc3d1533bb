package app.comments;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.q;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.d0_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.t_2;

import app.common.CommonBottomSheetDialogFragment;

import ck.z_2;

import com.ixrevio.doctorsapp.R;

import java.util.ArrayList;

import layouts.ScheduleDaysBinding;

import pk.l_2;

import qk.k_2;

/**
 * Bottom sheet for comment options (edit, reply, share, translate, copy, delete, report).
 */
public final class CommentOptionsSheet extends CommonBottomSheetDialogFragment {
    public static final int NONE = 0;
    /**
     * A no-op default means a click before a listener is set does nothing rather than failing on
     * null. The listener is a plain field and is not stored in the arguments. A sheet that the
     * system recreates keeps its flags but falls back to this default.
     */
    public l_2<? super CommentOption, z_2> onOptionSelected = NoOpOptionListener.instance;
    public final CommentOptionAdapter adapter;
    public boolean showReply;
    public boolean isOwnComment;
    public boolean showTranslation;
    public boolean showingTranslated;
    public int shareTitleRes = R.string.share;

    public ScheduleDaysBinding binding;

    public CommentOptionsSheet() {
        // Initialize adapter with click handler
        adapter = new CommentOptionAdapter(new l_2<CommentOption, z_2>() {
            @Override
            public final z_2 invoke(CommentOption commentOption) {
                CommentOption commentOption2 = commentOption;
                k_2.e(commentOption2, "commentOption");
                j();
                // onOptionSelected is read at click time, not when the adapter is built. A
                // listener assigned after construction, as Launcher does, is therefore used.
                onOptionSelected.invoke(commentOption2);
                return z_2.a;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle requireArguments = getArguments();
        // With no arguments every flag defaults to false.
        showReply = requireArguments != null ? requireArguments.getBoolean("show_reply") : false;

        Bundle requireArguments2 = getArguments();
        isOwnComment = requireArguments2 != null ? requireArguments2.getBoolean("is_own_comment") : false;

        Bundle requireArguments3 = getArguments();
        showTranslation = requireArguments3 != null ? requireArguments3.getBoolean("show_translation_option") : false;

        Bundle requireArguments4 = getArguments();
        showingTranslated = requireArguments4 != null ? requireArguments4.getBoolean("showing_translated_comment") : false;

        Bundle requireArguments5 = getArguments();
        // Without arguments the title falls back to R.string.share. With arguments but no
        // share_title key, getInt yields 0, and that 0 is later passed to getString.
        shareTitleRes = requireArguments5 != null ? requireArguments5.getInt("share_title") : R.string.share;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        k_2.e(inflater, "inflater");
        // The binding is built only on the first call. Later calls return the same root view.
        if (binding == null) {
            View inflate = inflater.inflate(R.layout.bottom_sheet_comment_option_menu, viewGroup, false);
            int viewId = R.id.rv_comment_options;
            RecyclerView recyclerView = (RecyclerView) q.K(viewId, inflate);
            if (recyclerView != null) {
                binding = new ScheduleDaysBinding((LinearLayoutCompat) inflate, recyclerView);
            } else {
                final String resourceName = inflate.getResources().getResourceName(viewId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }

        ScheduleDaysBinding screen_binding = binding;
        // binding was either assigned above or an exception was thrown, so this branch does not
        // run.
        if (screen_binding == null) {
            k_2.i("screen");
            throw null;
        }
        LinearLayoutCompat root = (LinearLayoutCompat) screen_binding.root;
        k_2.d(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        k_2.e(view, "view");
        super.onViewCreated(view, savedInstanceState);

        ScheduleDaysBinding screen_binding = binding;
        if (screen_binding == null) {
            k_2.i("screen");
            throw null;
        }
        ((RecyclerView) screen_binding.content).setAdapter(adapter);

        ScheduleDaysBinding screen_binding2 = binding;
        if (screen_binding2 == null) {
            k_2.i("screen");
            throw null;
        }
        RecyclerView recyclerView = (RecyclerView) screen_binding2.content;
        Context context = getContext();
        t_2 divider = new t_2(context);
        final Drawable dividerDrawable = e0.a_2.getDrawable(requireContext(), R.drawable.comment_option_divider);
        k_2.b(dividerDrawable);
        divider.a = dividerDrawable;
        recyclerView.addItemDecoration(divider);

        // Build options list
        var options = new ArrayList<CommentOption>();

        // Edit option (if own comment)
        if (isOwnComment) {
            final String string = getString(R.string.edit);
            k_2.d(string, "getString(...)");
            Drawable drawable = e0.a_2.getDrawable(requireContext(), R.drawable.ic_edit_blue);
            final int color = e0.a_2.getColor(requireContext(), R.color.grey_656362);
            options.add(new CommentOption.EditOption(string, drawable, color));
        }

        // Reply option
        if (showReply) {
            final String string2 = getString(R.string.reply);
            k_2.d(string2, "getString(...)");
            Drawable drawable2 = e0.a_2.getDrawable(requireContext(), R.drawable.ic_reply);
            final int color2 = e0.a_2.getColor(requireContext(), R.color.grey_656362);
            options.add(new CommentOption.ReplyOption(string2, drawable2, color2));
        }

        // Share option
        final String string3 = getString(shareTitleRes);
        // shareTitleRes must be a valid string resource id, because getString throws
        // Resources.NotFoundException for unknown ids.
        k_2.d(string3, "getString(...)");
        Drawable drawable3 = e0.a_2.getDrawable(requireContext(), R.drawable.ic_article_share);
        final int color3 = e0.a_2.getColor(requireContext(), R.color.grey_656362);
        options.add(new CommentOption.ShareOption(string3, drawable3, color3));

        // Translation
        if (showTranslation && !isOwnComment) {
            // Translate never appears on the user's own comment, whatever showTranslation says.
            // Its label switches to see_original while the translated text is showing.
            final String string7 = getString(showingTranslated ? R.string.see_original : R.string.translate);
            k_2.d(string7, "getString(...)");
            Drawable drawable5 = e0.a_2.getDrawable(requireContext(), R.drawable.ic_translate);
            final int color5 = e0.a_2.getColor(requireContext(), R.color.grey_656362);
            options.add(new CommentOption.TranslateOption(string7, drawable5, color5));
        }

        // Copy option
        final String string4 = getString(R.string.copy);
        k_2.d(string4, "getString(...)");
        Drawable drawable4 = e0.a_2.getDrawable(requireContext(), R.drawable.ic_copy);
        final int color4 = e0.a_2.getColor(requireContext(), R.color.grey_656362);
        options.add(new CommentOption.CopyOption(string4, drawable4, color4));

        // Delete option (red)
        if (isOwnComment) {
            final String string5 = getString(R.string.delete);
            k_2.d(string5, "getString(...)");
            Drawable drawable6 = e0.a_2.getDrawable(requireContext(), R.drawable.ic_delete);
            // Delete is the only option colored red_F15F40. It uses that color for both text and
            // icon.
            final int color7 = e0.a_2.getColor(requireContext(), R.color.red_F15F40);
            options.add(new CommentOption.DeleteOption(string5, drawable6, color7));
        }

        // Report option (if not own comment)
        if (!isOwnComment) {
            final String string6 = getString(R.string.report);
            k_2.d(string6, "getString(...)");
            Drawable drawable7 = e0.a_2.getDrawable(requireContext(), R.drawable.ic_report_outline);
            final int color6 = e0.a_2.getColor(requireContext(), R.color.grey_656362);
            options.add(new CommentOption.ReportOption(string6, drawable7, color6));
        }

        // Display order is edit, reply, share, translate, copy, delete, report, and share and copy
        // always appear. Example: an own comment with reply gives 5 rows: edit, reply, share,
        // copy, delete. Another user's comment with reply and translation also gives 5 rows:
        // reply, share, translate, copy, report.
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
                d0_2 fragmentManager,
                String commentId,
                boolean showReply,
                boolean isOwnComment,
                int shareTitle,
                boolean showTranslation,
                boolean showingTranslated,
                l_2<? super CommentOption, z_2> onSelected
        ) {
            k_2.e(commentId, "commentId");
            CommentOptionsSheet sheet = new CommentOptionsSheet();
            final Bundle bundle = new Bundle();
            // These keys must match the ones read in onCreate. Note that showTranslation is stored
            // under show_translation_option.
            bundle.putBoolean("show_reply", showReply);
            bundle.putBoolean("is_own_comment", isOwnComment);
            // Callers must pass a real string resource id here, since the sheet looks it up
            // without checking it.
            bundle.putInt("share_title", shareTitle);
            bundle.putBoolean("showing_translated_comment", showingTranslated);
            bundle.putBoolean("show_translation_option", showTranslation);
            sheet.setArguments(bundle);
            // The callback is set on the instance and not in the Bundle, so it exists only for
            // this sheet object.
            sheet.onOptionSelected = onSelected;
            // The tag is "comment_option_" plus the id. For example, id 42 gives
            // comment_option_42.
            sheet.i(fragmentManager, "comment_option_".concat(commentId));
        }
    }
}
