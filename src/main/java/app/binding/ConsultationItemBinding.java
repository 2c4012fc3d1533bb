/*
 * Abstract binding for a closed-consultation row. It keeps the avatar and three layout sections
 * handed in by a subclass. It also exposes the row's consultation item, which starts null and is
 * changed through setConsultation.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixrevio.doctorsapp.entities.closedConsultation.ClosedConsultationResponseListData;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ConsultationItemBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final CircleImageView avatar;
    public final ConstraintLayout contentLayout;
    public final LinearLayoutCompat footerLayout;
    public ClosedConsultationResponseListData consultation;
    public final LinearLayoutCompat actionsLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The third argument becomes actionsLayout and the fourth becomes footerLayout, which is not
     * the order the fields are declared in. Both are LinearLayoutCompat, so a swap would still
     * compile.
     */
    public ConsultationItemBinding(Object obj, View view, CircleImageView circleImageView, ConstraintLayout constraintLayout, LinearLayoutCompat linearLayoutCompat, LinearLayoutCompat linearLayoutCompat2) {
        super(obj, view, 0);
        this.avatar = circleImageView;
        this.contentLayout = constraintLayout;
        this.actionsLayout = linearLayoutCompat;
        this.footerLayout = linearLayoutCompat2;
    }

    public abstract void setConsultation(ClosedConsultationResponseListData item);
}
