/*
 * Shows a bottom sheet that lists outcome options under a description text, with a done button.
 * onCreate copies the options, user name and session id out of the fragment arguments.
 * onCreateView inflates the view binding and keeps it. onViewCreated fills the list and the
 * description and attaches the button's click handler. onOptionSelected holds the callback for a
 * chosen option and starts as DefaultOptionListener.INSTANCE.
 */
package norteza;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ChatInputBinding;
import app.common.CommonBottomSheetDialogFragment;
import app.ui.callbacks3.ClickDispatcher;

import kotlin.Unit;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.consultationDetails.OutcomeOption;

import kotlin.collections.EmptyList;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.functions.Function1;

public final class NorteZaSheet extends CommonBottomSheetDialogFragment {
    public static final int $stable = 0;
    public static final int DEFAULT_VALUE = 0;
    public ChatInputBinding binding;

    public final ArrayList<OutcomeOption> outcomeOptions = new ArrayList<>();
    /**
     * Callers may assign a different callback; until they do, it is the shared no-op listener.
     */
    public Function1<? super OutcomeOption, Unit> onOptionSelected = DefaultOptionListener.INSTANCE;
    public final OutcomeOptionAdapter optionAdapter = new OutcomeOptionAdapter();
    /**
     * Both start as empty strings and stay non-null, because onCreate replaces a missing value
     * with "".
     */
    public String userName = "";
    public String sessionId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Collection iterable;
        super.onCreate(savedInstanceState);
        ArrayList<OutcomeOption> arrayList = this.outcomeOptions;
        Bundle arguments = getArguments();
        if (arguments != null) {
            // From API 33 the typed getParcelableArrayList overload is used; older releases use
            // the untyped call, which is deprecated from 33.
            if (Build.VERSION.SDK_INT >= 33) {
                iterable = arguments.getParcelableArrayList("outcome_options", OutcomeOption.class);
            } else {
                iterable = arguments.getParcelableArrayList("outcome_options");
            }
            // A missing key or missing arguments fall back to EmptyList.INSTANCE, so addAll below never
            // receives null.
            if (iterable == null) {
                iterable = EmptyList.INSTANCE;
            }
        } else {
            iterable = EmptyList.INSTANCE;
        }
        // Options are appended to the list that already exists, so calling onCreate twice on one
        // instance would list them twice.
        arrayList.addAll(iterable);
        Bundle arguments2 = getArguments();
        String str = null;
        if (arguments2 != null) {
            str = arguments2.getString("user_name");
        }
        // A missing bundle or key yields "" rather than null.
        this.userName = str == null ? "" : str;
        Bundle arguments3 = getArguments();
        String str2 = arguments3 != null ? arguments3.getString("session_id") : null;
        this.sessionId = str2 == null ? "" : str2;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        inflated:
        if (this.binding == null) {
            // missingId starts at the button id and changes only when a later lookup fails, so the
            // exception names whichever of the three views was missing first.
            int missingId = R.id.btn_done;
            View inflatedView = layoutInflater.inflate(R.layout.bottom_sheet_close_consultation, viewGroup, false);
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflatedView, missingId);
            if (materialButton != null) {
                int rvId = R.id.rv;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflatedView, rvId);
                if (recyclerView != null) {
                    int descriptionId = R.id.tv_description;
                    MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflatedView, descriptionId);
                    if (materialTextView != null) {
                        // The inflated root must be a LinearLayoutCompat; any other root type
                        // fails this cast with a ClassCastException.
                        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) inflatedView;
                        // The value 4 is stored as the binding's variant and read by the switch
                        // below.
                        this.binding = new ChatInputBinding(linearLayoutCompat, materialButton, recyclerView, materialTextView, 4);
                        break inflated;
                    }
                    missingId = descriptionId;
                } else {
                    missingId = rvId;
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(missingId)));
        }
        ChatInputBinding screen = this.binding;
        // the binding class is shared between layouts; every variant keeps its root in the same field
        LinearLayoutCompat root;
        switch (screen.variant) {
            case 4:
                root = (LinearLayoutCompat) screen.root;
                break;
            default:
                root = (LinearLayoutCompat) screen.root;
                break;
        }
        // A binding kept from an earlier call returns the same root again.
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // onCreateView has thrown unless all three views were found, so the binding fields used
        // below are set.
        super.onViewCreated(view, savedInstanceState);
        ((RecyclerView) this.binding.second).setAdapter(this.optionAdapter);
        // The adapter receives the options filled in onCreate; an empty list shows no rows.
        this.optionAdapter.submitList(this.outcomeOptions);
        ((MaterialTextView) this.binding.third).setText(getString(R.string.msg_feedback_close_consultation, this.userName, this.sessionId));
        ((MaterialButton) this.binding.first).setOnClickListener(new ClickDispatcher(this, 10));
    }

    /**
     * Closes the sheet; the option click runs its callback after this.
     */
    public final void dismissSheet() {
        dismiss();
    }
}
