/*
 * Abstract data binding base for an open consultation row: it keeps the row's root layout, its
 * avatar and three text views, plus the OpenConsultation the row shows. The concrete binding
 * supplies the views and implements the setter.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.entities.allConsultationResponse.OpenConsultation;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class OpenConsultationItemBinding extends ViewDataBinding {

public static final int LOCAL_FIELD_COUNT;

public final CircleImageView avatarImage;


/**
 * Not final and never set by this class; it changes through setOpenConsultation.
 */
public OpenConsultation openConsultation;


public final MaterialTextView titleText;


public final AppCompatTextView labelText;


public final MaterialTextView subtitleText;


public final LinearLayout rootLayout;

static {
    LOCAL_FIELD_COUNT = 0;
}

/**
 * The parameter order differs from the field order: root layout, avatar, title, label, subtitle.
 * The two MaterialTextViews can be swapped without a compile error.
 */
public OpenConsultationItemBinding(Object obj, View view, LinearLayout linearLayout, CircleImageView circleImageView, MaterialTextView materialTextView, AppCompatTextView appCompatTextView, MaterialTextView materialTextView2) {
    super(obj, view, 0);
    this.rootLayout = linearLayout;
    this.avatarImage = circleImageView;
    this.titleText = materialTextView;
    this.labelText = appCompatTextView;
    this.subtitleText = materialTextView2;
}


/**
 * The implementation stores the item and schedules a rebind of the row's views.
 */
public abstract void setOpenConsultation(OpenConsultation openConsultation);
}
