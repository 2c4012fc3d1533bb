package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import com.google.android.material.card.MaterialCardView;
import com.ixrevio.doctorsapp.R;

/**
 * View binding of chat_others_doc: a document from the other side. variant is 1: the row
 * root is rootLayout, and toolbar is not used.
 */
public final class ChatOthersDocBinding {
    public final int variant = 1;
    public final View toolbar = null;
    public final LinearLayoutCompat rootLayout;
    public final AppCompatTextView titleText;
    public final AppCompatTextView timeText;
    public final MaterialCardView card;
    public final AppCompatTextView dateText;

    public ChatOthersDocBinding(LinearLayoutCompat rootLayout, AppCompatTextView titleText, AppCompatTextView timeText, MaterialCardView card, AppCompatTextView dateText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.timeText = timeText;
        this.card = card;
        this.dateText = dateText;
    }

    public static ChatOthersDocBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.chat_others_doc, parent, attachToParent);
        return bind(root);
    }

    // Each view is looked up by its id in the inflated row
    public static ChatOthersDocBinding bind(View root) {
        return new ChatOthersDocBinding((LinearLayoutCompat) root, (AppCompatTextView) root.findViewById(R.id.titleText), (AppCompatTextView) root.findViewById(R.id.timeText), (MaterialCardView) root.findViewById(R.id.card), (AppCompatTextView) root.findViewById(R.id.dateText));
    }
}
