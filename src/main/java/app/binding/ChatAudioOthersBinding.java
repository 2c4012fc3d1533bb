/*
 * Binds a chat row for an audio message from the other side: message time, audio length, a
 * play/pause icon and a date. inflate inflates chat_audio_others and hands the root to bind, which
 * finds the four children by id. The other constructor first runs this one with nulls and then
 * fills a separate set of non-final fields, so the two sets never hold views at the same time.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import com.ixrevio.doctorsapp.R;

/**
 * View binding of chat_audio_others: an audio message from the other side.
 */
public final class ChatAudioOthersBinding {
    public final LinearLayoutCompat rootLayout;
    public final AppCompatTextView tvMessageTime;
    public final AppCompatTextView tvAudioTime;
    public final AppCompatImageView ivPlayPause;
    public final AppCompatTextView tvAudioOthersDate;
    // The laboratory search sheet (bottomsheet_laboratories) is bound to this class as well; its
    // views are set by the second constructor and are null for a chat row.
    public View root;
    /**
     * The second constructor also copies this view into checkBox, so both names point at the same
     * view.
     */
    public View cbAnyLab;
    public View checkBox;
    public View etSearch;
    public View ivNoData1;
    public View llNoData1;
    public View rvInvestigation;
    public View tvNoDataMessage1;
    public AppCompatTextView txtTitle;

    public ChatAudioOthersBinding(LinearLayoutCompat rootLayout, AppCompatTextView tvMessageTime, AppCompatTextView tvAudioTime, AppCompatImageView ivPlayPause, AppCompatTextView tvAudioOthersDate) {
        this.rootLayout = rootLayout;
        this.tvMessageTime = tvMessageTime;
        this.tvAudioTime = tvAudioTime;
        this.ivPlayPause = ivPlayPause;
        this.tvAudioOthersDate = tvAudioOthersDate;
    }

    public ChatAudioOthersBinding(View root, View cbAnyLab, View etSearch, View ivNoData1, View llNoData1, View rvInvestigation, View tvNoDataMessage1, AppCompatTextView txtTitle) {
        // Delegating with nulls gives the five final row fields a value, which Java requires.
        // rootLayout is therefore null here, and root is the field to read.
        this(null, null, null, null, null);
        this.root = root;
        this.cbAnyLab = cbAnyLab;
        this.checkBox = cbAnyLab;
        this.etSearch = etSearch;
        this.ivNoData1 = ivNoData1;
        this.llNoData1 = llNoData1;
        this.rvInvestigation = rvInvestigation;
        this.tvNoDataMessage1 = tvNoDataMessage1;
        this.txtTitle = txtTitle;
    }

    /**
     * Returns rootLayout, which is null for an object built by the second constructor.
     */
    public final LinearLayoutCompat getRoot() {
        return this.rootLayout;
    }

    /**
     * With attachToParent true the row is added to parent at once. Inside a RecyclerView adapter,
     * pass false and let the list attach the row itself.
     */
    public static ChatAudioOthersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.chat_audio_others, parent, attachToParent);
        return bind(root);
    }

    // Each view is looked up by its id in the inflated row
    public static ChatAudioOthersBinding bind(View root) {
        // The root is cast to LinearLayoutCompat, so a layout with another root type fails here
        // with a ClassCastException. A missing id leaves that field null with no error.
        return new ChatAudioOthersBinding((LinearLayoutCompat) root, (AppCompatTextView) root.findViewById(R.id.tvMessageTime), (AppCompatTextView) root.findViewById(R.id.tvAudioTime), (AppCompatImageView) root.findViewById(R.id.ivPlayPause), (AppCompatTextView) root.findViewById(R.id.tvAudioOthersDate));
    }
}
