/*
 * Abstract holder for the lab result screen's views plus one Laboratory variable. A subclass hands
 * the found views to the constructor and implements setLaboratory. The static inflate builds the
 * binding for the activity_lab layout with no parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.consultationDetails.Laboratory;

public abstract class ActivityLabBinding extends ViewDataBinding {
    public final ConstraintLayout clLabResultProgress;
    public final ConstraintLayout clResult;
    public final CircularProgressIndicator cpiLabResultProgress;
    public final MaterialCardView cvResultStatus;
    public final AppCompatImageView ivResultStatus;
    public final AppCompatImageView ivResultStatusBg;
    public final MaterialCardView mcvLab;
    public final ProgressBar pbLabResult;
    public final ProgressBar pbLoading;
    public final PDFView pdfView;
    public final RecyclerView rvResults;
    public final MaterialTextView tvLabResultPercent;
    public final AppCompatTextView tvLabUniqueId;
    public final MaterialTextView tvResultError;
    public final MaterialTextView tvResultStatusDescription;
    public final MaterialTextView tvResultStatusTitle;
    /**
     * Declared last but taken as the constructor's first view parameter, so field order here does
     * not show argument order.
     */
    public final MaterialToolbar toolbar;
    /**
     * Holds the current record. ActivityLabResultBinding.setLaboratory writes it and marks it
     * dirty, so a direct assignment is only seen on a pass scheduled for another reason.
     */
    public Laboratory laboratory;

    /**
     * Inflates R.layout.activity_lab with no parent, not attached and with a null binding
     * component. The cast throws ClassCastException if the binding made for that layout does not
     * extend this class.
     */
    public static ActivityLabBinding inflate(LayoutInflater layoutInflater) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (ActivityLabBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_lab, null, false, null);
    }
    /**
     * Argument order is toolbar, two ConstraintLayouts, progress indicator, card, two image views,
     * second card, two progress bars, PDF view, list, then the text views. Several share a type,
     * so a misordered call still compiles.
     */
    public ActivityLabBinding(Object obj, View view, MaterialToolbar materialToolbar, ConstraintLayout constraintLayout,
                                 ConstraintLayout constraintLayout2, CircularProgressIndicator circularProgressIndicator,
                                 MaterialCardView materialCardView,
                                 AppCompatImageView appCompatImageView,
                                 AppCompatImageView appCompatImageView2,
                                 MaterialCardView materialCardView2,
                                 ProgressBar progressBar,
                                 ProgressBar progressBar2,
                                 PDFView pDFView,
                                 RecyclerView recyclerView,
                                 MaterialTextView materialTextView,
                                 AppCompatTextView appCompatTextView,
                                 MaterialTextView materialTextView2,
                                 MaterialTextView materialTextView3,
                                 MaterialTextView materialTextView4) {
        // Zero observed local fields.
        super(obj, view, 0);
        this.toolbar = materialToolbar;
        this.clLabResultProgress = constraintLayout;
        this.clResult = constraintLayout2;
        this.cpiLabResultProgress = circularProgressIndicator;
        this.cvResultStatus = materialCardView;
        this.ivResultStatus = appCompatImageView;
        this.ivResultStatusBg = appCompatImageView2;
        this.mcvLab = materialCardView2;
        this.pbLabResult = progressBar;
        this.pbLoading = progressBar2;
        this.pdfView = pDFView;
        this.rvResults = recyclerView;
        this.tvLabResultPercent = materialTextView;
        this.tvLabUniqueId = appCompatTextView;
        this.tvResultError = materialTextView2;
        this.tvResultStatusDescription = materialTextView3;
        this.tvResultStatusTitle = materialTextView4;
    }

    /**
     * Receives the record to show, possibly null; ActivityLabResultBinding stores it, sets its
     * dirty bit and requests a rebind.
     */
    public abstract void setLaboratory(Laboratory laboratory);
}
