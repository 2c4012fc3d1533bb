/*
 * Bottom sheet of three radio rows, each bound to one sort key. Arguments preselect a radio, and
 * only a later change to checked reports its key through the callback before closing.
 */
package app.ui.sort;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.binding.SheetCommentSortBinding;
import app.listeners3.DispatchingClickListener;
import app.ui.callbacks3.ClickDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Lets the user pick the comment order: "relevant", "recent" or "all". The current order comes in
 * the "selected_sort" argument; the chosen one goes to onSortSelected and the sheet closes.
 */
public final class CommentSortBottomSheet extends BottomSheetDialogFragment {
    public SheetCommentSortBinding binding;
    /**
     * The same binding object as binding, assigned from it in onCreateView.
     */
    public SheetCommentSortBinding screen;
    public Function1<? super String, Unit> onSortSelected;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SheetCommentSortBinding.inflate(inflater, container, false);
        screen = binding;
        Bundle arguments = getArguments();
        // A missing arguments bundle or key gives "all". A value that matches none of the three
        // keys leaves every radio unchecked.
        String selected = arguments != null ? arguments.getString("selected_sort", "all") : "all";
        // These initial checks run before bindChoice attaches listeners, so preselecting the
        // current order neither calls onSortSelected nor closes the sheet.
        binding.relevantRadio.setChecked("relevant".equals(selected));
        binding.oldestRadio.setChecked("recent".equals(selected));
        binding.followingList.setChecked("all".equals(selected));
        // Checking an already checked radio fires no change. Tapping the row of the current order
        // therefore leaves the sheet open.
        binding.llRelevant.setOnClickListener(v -> binding.relevantRadio.setChecked(true));
        binding.llRecent.setOnClickListener(new DispatchingClickListener(this, 11));
        binding.llAll.setOnClickListener(new ClickDispatcher(this, 9));
        bindChoice(binding.relevantRadio, "relevant");
        bindChoice(binding.oldestRadio, "recent");
        bindChoice(binding.followingList, "all");
        return binding.getRoot();
    }

    private void bindChoice(RadioButton radio, String sort) {
        radio.setOnCheckedChangeListener((CompoundButton button, boolean checked) -> {
            // Unchecked events are ignored, so only the newly checked radio reports. The sheet
            // closes even when no callback is set.
            if (checked) {
                if (onSortSelected != null) {
                    onSortSelected.invoke(sort);
                }
                dismiss();
            }
        });
    }
}
