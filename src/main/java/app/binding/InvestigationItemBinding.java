/*
 * Declares the views of an investigation list item and the variable that feeds them, leaving the
 * binding logic to InvestigationItemBindingImpl. That subclass fills the four view fields from its
 * slot array. It writes investigationData through setInvestigationData, which also schedules a
 * rebind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixrevio.doctorsapp.ui.consultationDetail.lab.addNewInvestigation.model.GetInvestigationDataModel;

public abstract class InvestigationItemBinding extends ViewDataBinding {
/**
 * Parameter order is deleteIcon, detailsText, nameText, detailsLabel. The subclass passes slots 4,
 * 3, 1 and 2 in that order.
 */
public InvestigationItemBinding(Object _bindingComponent, View _root, final AppCompatImageView deleteIcon, final AppCompatTextView detailsText, final AppCompatTextView nameText, final AppCompatTextView detailsLabel) {
        super(_bindingComponent, _root, 0);
        this.deleteIcon = deleteIcon;
        this.detailsText = detailsText;
        this.nameText = nameText;
        this.detailsLabel = detailsLabel;
    }
    /**
     * Read by executeBindings on each pass. It may be null, in which case both texts receive null
     * and the details are hidden.
     */
    public GetInvestigationDataModel investigationData;
    @NonNull
    public final AppCompatImageView deleteIcon;

    public final AppCompatTextView detailsLabel;

    @NonNull
    public final AppCompatTextView detailsText;

    @NonNull
    public final AppCompatTextView nameText;

    public static final int DEFAULT_INDEX = 0;
    public abstract void setInvestigationData(@Nullable GetInvestigationDataModel investigationData);
}
