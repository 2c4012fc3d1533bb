/*
 * Abstract data binding base for one entry in the open consultation list, holding the avatar, a
 * content container, two inner layouts, a title and the list data item the entry shows. The
 * concrete binding supplies the views and implements the setter.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.entities.openConsultation.OpenConsultationResponseListData;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class OpenConsultationListItemBinding extends ViewDataBinding {

public static final int LOCAL_FIELD_COUNT;

public final CircleImageView avatarImage;


public final ConstraintLayout contentLayout;


public final LinearLayoutCompat primaryLayout;


public final MaterialTextView titleText;


public final LinearLayoutCompat secondaryLayout;


/**
 * Not final; it is replaced through setConsultationListData.
 */
public OpenConsultationResponseListData consultationListData;

static {
    LOCAL_FIELD_COUNT = 0;
}

/**
 * The two LinearLayoutCompat parameters share a type, so primaryLayout and secondaryLayout depend
 * only on argument order.
 */
public OpenConsultationListItemBinding(Object obj, View view, CircleImageView circleImageView, ConstraintLayout constraintLayout, LinearLayoutCompat linearLayoutCompat, LinearLayoutCompat linearLayoutCompat2, MaterialTextView materialTextView) {
    super(obj, view, 0);
    this.avatarImage = circleImageView;
    this.contentLayout = constraintLayout;
    this.primaryLayout = linearLayoutCompat;
    this.secondaryLayout = linearLayoutCompat2;
    this.titleText = materialTextView;
}


/**
 * Assigns the list data item shown by this row.
 */
public abstract void setConsultationListData(OpenConsultationResponseListData openConsultationResponseListData);
}
