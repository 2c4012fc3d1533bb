package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import com.ixrevio.doctorsapp.R;

/**
 * View binding of the other side's text row (chat_others_text: primaryText the message, secondaryText the
 * time, extraView the date) and image row (chat_others_image: extraView the image, primaryText the
 * time, secondaryText the date).
 */
public final class ChatOthersBinding {
    public final LinearLayoutCompat root;
    public final TextView primaryText;
    public final AppCompatTextView secondaryText;
    public final View extraView;
    public final View clickableView;

    public ChatOthersBinding(LinearLayoutCompat root, TextView primaryText, AppCompatTextView secondaryText, View extraView, View clickableView) {
        this.root = root;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.extraView = extraView;
        this.clickableView = clickableView;
    }

    public static ChatOthersBinding inflateText(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.chat_others_text, parent, attachToParent);
        return bind(root);
    }

    public static ChatOthersBinding inflateImage(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.chat_others_image, parent, attachToParent);
        return bind(root);
    }

    // Each view is looked up by its id in the inflated row
    public static ChatOthersBinding bind(View root) {
        return new ChatOthersBinding((LinearLayoutCompat) root, (TextView) root.findViewById(R.id.primaryText), (AppCompatTextView) root.findViewById(R.id.secondaryText), (View) root.findViewById(R.id.extraView), (View) root.findViewById(R.id.clickableView));
    }
}
