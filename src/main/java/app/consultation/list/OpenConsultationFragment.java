package app.consultation.list;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixrevio.doctorsapp.R;

import app.listeners3.DispatchingClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;
import utils.DebouncedTextWatcher;

/**
 * The open-consultations tab of ConsultationTabsFragment: the paged, searchable list of
 * app.call.OpenConsultationFragment.
 */
public final class OpenConsultationFragment extends app.call.OpenConsultationFragment {
    public static final int INITIAL_OFFSET = 0;

    /**
     * Empties the list and loads the first page again.
     */
    public final void resetAndLoad() {
        resetAndReload();
    }

    /**
     * The search field (etSearch of fragment_consultation_closed) feeds the list's search as the in-house consultation
     * screen feeds it: once typing pauses, a resumed tab reloads with a changed text at once, another one on its next
     * resume (pendingSearch); the clear button (hub case 20) shows while there is text.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        View clear = view.findViewById(R.id.btnClear);
        clear.setOnClickListener(new DispatchingClickListener(this, 20));
        Function1<String, Unit> onSearch = text -> {
            String search = text == null ? "" : text;
            if (isResumed() && !search.equals(this.search)) {
                this.search = search;
                resetAndReload();
            }
            this.pendingSearch = search;
            return Unit.INSTANCE;
        };
        Function1<String, Unit> onTextChanged = text -> {
            clear.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
            return Unit.INSTANCE;
        };
        ((TextView) view.findViewById(R.id.etSearch)).addTextChangedListener(
                new DebouncedTextWatcher(DurationKt.toDuration(0.5d, DurationUnit.SECONDS), onSearch, onTextChanged));
    }
}
