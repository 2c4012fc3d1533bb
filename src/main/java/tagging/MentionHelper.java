package tagging;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.lifecycle.LifecycleOwner;

import com.ixrevio.doctorsapp.ui.comment.doctorTagging.MentionTagEditText;

import app.tagging.MentionViewModel;

/**
 * Ties a comment field to the doctor-mention search of its screen. The field keeps its own mention
 * ranges (MentionTagEditText); this holder keeps what the suggestion list needs.
 */
public final class MentionHelper {
    public final Context context;
    public final LifecycleOwner owner;
    public final MentionViewModel viewModel;
    public final LayoutInflater inflater;
    public final MentionTagEditText editText;

    public MentionHelper(Context context, LifecycleOwner owner, MentionViewModel viewModel, LayoutInflater inflater, MentionTagEditText editText) {
        this.context = context;
        this.owner = owner;
        this.viewModel = viewModel;
        this.inflater = inflater;
        this.editText = editText;
    }

    public static final class Launcher {
        public static MentionHelper attach(Context context, LifecycleOwner owner, MentionViewModel viewModel, LayoutInflater inflater, MentionTagEditText editText) {
            return new MentionHelper(context, owner, viewModel, inflater, editText);
        }
    }
}
