package tagging;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.IxrevioBaseResponse;
import com.ixrevio.doctorsapp.entities.discussion.DoctorDetail;
import com.ixrevio.doctorsapp.ui.comment.doctorTagging.MentionTagEditText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.network.Result;
import app.tagging.DoctorDetailAdapter;
import app.tagging.MentionRange;
import app.tagging.MentionTokenHandler;
import app.tagging.MentionViewModel;
import app.tagging.MentionWatcher;
import kotlin.Unit;

/**
 * Ties a comment field to the doctor-mention search of its screen. The field keeps its own mention
 * ranges (MentionTagEditText); this helper watches what is typed after an @, lists the doctors the
 * server finds for it in a popup under the field, and puts the one picked into the field.
 */
public final class MentionHelper {
    public final Context context;
    public final LifecycleOwner owner;
    public final MentionViewModel viewModel;
    public final LayoutInflater inflater;
    public final MentionTagEditText editText;
    public final DoctorDetailAdapter adapter;
    public final PopupWindow popup;
    public final ProgressBar progressBar;
    /** The query whose answer the list waits for or shows; null while no mention is typed. */
    public String query;

    public MentionHelper(Context context, LifecycleOwner owner, MentionViewModel viewModel, LayoutInflater inflater, MentionTagEditText editText) {
        this.context = context;
        this.owner = owner;
        this.viewModel = viewModel;
        this.inflater = inflater;
        this.editText = editText;
        this.adapter = new DoctorDetailAdapter(doctor -> {
            pick(doctor);
            return Unit.INSTANCE;
        });
        View popupView = inflater.inflate(R.layout.popup_suggestions, null, false);
        this.progressBar = popupView.findViewById(R.id.pb);
        RecyclerView list = popupView.findViewById(R.id.rv_recycler_view2);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(this.adapter);
        this.popup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, context.getResources().getDimensionPixelSize(R.dimen._150sdp));
        // Opaque and raised, so the comments under it do not show through.
        this.popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        this.popup.setElevation(context.getResources().getDisplayMetrics().density * 8);
        editText.addTextChangedListener(new MentionWatcher(new MentionTokenHandler(this)));
    }

    /**
     * Where the "@" of the mention being typed is: the last "@" before the caret, followed by
     * letters only up to the caret and not the start of a doctor already picked; -1 if there is none.
     */
    public final int mentionStart() {
        Editable text = this.editText.getText();
        int caret = this.editText.getSelectionStart();
        if (text == null || caret < 0) {
            return -1;
        }
        int at = TextUtils.lastIndexOf(text, '@', caret - 1);
        if (at < 0 || !text.subSequence(at + 1, caret).toString().matches("[a-zA-Z]*")) {
            return -1;
        }
        ArrayList<MentionTagEditText.DoctorMention> mentions = this.editText.getDoctorMentions();
        if (mentions != null) {
            for (MentionTagEditText.DoctorMention mention : mentions) {
                if (mention.range.start == at) {
                    return -1;
                }
            }
        }
        return at;
    }

    /** Asks the server for the doctors matching the mention being typed, or closes the list if none is. */
    public final void search() {
        int start = mentionStart();
        if (start < 0) {
            dismiss();
            return;
        }
        String typed = this.editText.getText().subSequence(start + 1, this.editText.getSelectionStart()).toString();
        this.query = typed;
        this.adapter.submitList(Collections.emptyList());
        this.progressBar.setVisibility(View.VISIBLE);
        // Over the field, which sits at the bottom of the screen, above the keyboard.
        if (!this.popup.isShowing()) {
            this.popup.showAsDropDown(this.editText, 0, -(this.editText.getHeight() + this.popup.getHeight()));
        }
        LiveData<Result<IxrevioBaseResponse<ArrayList<DoctorDetail>>>> data = this.viewModel.fetchTaggableDoctors(typed);
        data.observe(this.owner, new Observer<Result<IxrevioBaseResponse<ArrayList<DoctorDetail>>>>() {
            @Override
            public void onChanged(Result<IxrevioBaseResponse<ArrayList<DoctorDetail>>> result) {
                data.removeObserver(this);
                show(typed, result);
            }
        });
    }

    /** Lists the doctors found for this query, unless a newer one was typed since. */
    public final void show(String typed, Result<IxrevioBaseResponse<ArrayList<DoctorDetail>>> result) {
        if (!typed.equals(this.query)) {
            return;
        }
        this.progressBar.setVisibility(View.GONE);
        List<DoctorDetail> doctors = null;
        if (result instanceof Result.Success) {
            doctors = ((Result.Success<IxrevioBaseResponse<ArrayList<DoctorDetail>>>) result).getBody().getData();
        }
        if (doctors == null || doctors.isEmpty()) {
            dismiss();
            return;
        }
        this.adapter.submitList(doctors);
    }

    public final void dismiss() {
        this.query = null;
        this.popup.dismiss();
    }

    /** Replaces the typed "@query" with "@Name" and records the doctor's mention over it. */
    public final void pick(DoctorDetail doctor) {
        int start = mentionStart();
        if (start >= 0) {
            String name = "@" + doctor.getName();
            this.editText.getText().replace(start, this.editText.getSelectionStart(), name);
            ArrayList<MentionTagEditText.DoctorMention> mentions = this.editText.getDoctorMentions();
            if (mentions != null) {
                mentions.add(new MentionTagEditText.DoctorMention(doctor, new MentionRange(start, start + name.length())));
            }
            this.editText.setSelection(start + name.length());
        }
        dismiss();
    }

    public static final class Launcher {
        public static MentionHelper attach(Context context, LifecycleOwner owner, MentionViewModel viewModel, LayoutInflater inflater, MentionTagEditText editText) {
            return new MentionHelper(context, owner, viewModel, inflater, editText);
        }
    }
}
