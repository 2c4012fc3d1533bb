/*
 * Declares the views of a call request list row for data binding and leaves the binding of a
 * CallRequestResponseListData to a concrete subclass through setCallRequest.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.entities.callRequests.CallRequestResponseListData;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class CallRequestItemBinding2 extends ViewDataBinding {
    /**
     * Set once to 0 by the static initializer below; being static final, it cannot change after
     * the class loads.
     */
    public static final int DEFAULT_VALUE;
    public final AppCompatImageView icon;
    public final AppCompatImageView statusIcon;
    public final LinearLayout rootLayout;
    public final CircleImageView profileImage;
    public final MaterialTextView callTypeText;
    public final MaterialTextView timeText;
    public final MaterialTextView nameText;
    /**
     * Public and non-final. The abstract setCallRequest leaves storing and binding this value to
     * the subclass.
     */
    public CallRequestResponseListData callRequest;

    static {
        DEFAULT_VALUE = 0;
    }

    public CallRequestItemBinding2(Object _bindingComponent, View _root, AppCompatImageView icon, AppCompatImageView statusIcon, LinearLayout rootLayout, CircleImageView profileImage, MaterialTextView callTypeText, MaterialTextView timeText, MaterialTextView nameText) {
        // The final 0 is the observable local field count passed to ViewDataBinding, so this
        // binding registers no observed fields of its own.
        super(_bindingComponent, _root, 0);
        this.icon = icon;
        this.statusIcon = statusIcon;
        this.rootLayout = rootLayout;
        this.profileImage = profileImage;
        this.callTypeText = callTypeText;
        this.timeText = timeText;
        this.nameText = nameText;
    }
    public abstract void setCallRequest(CallRequestResponseListData callRequest);
}
