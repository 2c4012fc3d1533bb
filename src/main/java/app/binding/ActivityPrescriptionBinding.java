/*
 * Declares the typed view and model holder for the prescription screen. It holds a toolbar, a
 * card, a progress bar, a PDF viewer and three text views for date, id and time, plus the
 * Prescription those texts come from. The concrete subclass finds the views, then fills the three
 * texts from the model whenever setPrescription marks it dirty.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.consultationDetails.Prescription;

public abstract class ActivityPrescriptionBinding extends ViewDataBinding {
  /**
   * Set only through setPrescription and read by the subclass when bindings run; a null value
   * skips every read from it.
   */
  public Prescription mPrescription;

  public final MaterialToolbar toolbar;

  public final MaterialCardView cardView;

  public final ProgressBar progressBar;

  public final PDFView pdfView;

  public final AppCompatTextView dateText;

  public final AppCompatTextView idText;

  public final AppCompatTextView timeText;

  /**
   * Inflates with no parent and no binding component, so the returned root is not attached
   * anywhere; the caller attaches it, for example by passing getRoot() as content.
   */
  public static ActivityPrescriptionBinding inflate(LayoutInflater inflater) {
    // loads the shared binder mapper before inflating
    // The cast assumes activity_prescription produces this binding type; any other result throws
    // ClassCastException.
    return (ActivityPrescriptionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_prescription, null, false, null);
  }

  public ActivityPrescriptionBinding(Object _bindingComponent, View _root, MaterialToolbar toolbar,
      MaterialCardView cardView, ProgressBar progressBar, PDFView pdfView,
      AppCompatTextView dateText, AppCompatTextView idText, AppCompatTextView timeText) {
    // The 0 is the number of observable model fields tracked, so no property changes are observed;
    // the views update only when setPrescription or invalidateAll asks for a rebind.
    super(_bindingComponent, _root, 0);
    this.toolbar = toolbar;
    this.cardView = cardView;
    this.progressBar = progressBar;
    this.pdfView = pdfView;
    this.dateText = dateText;
    this.idText = idText;
    this.timeText = timeText;
  }

  public abstract void setPrescription(Prescription prescription);
}
