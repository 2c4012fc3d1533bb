/*
 * Exposes the views of one lab report list item and the Laboratory it shows. The Laboratory is the
 * only variable: setLaboratory, implemented by a subclass, stores it and drives the text and the
 * choice between the pending and results cards, while the view fields are set once in the
 * constructor.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.entities.consultationDetails.Laboratory;

public abstract class LabReportItemBinding extends ViewDataBinding {

  public static final int LOCAL_FIELD_COUNT = 0;

  public final AppCompatImageView ivPreview;

  public final MaterialCardView cvPending;

  public final MaterialCardView cvResults;

  public final MaterialTextView tvDateTime;

  public final MaterialTextView tvLabId;

  /**
   * Null until setLaboratory is called.
   */
  public Laboratory mLaboratory;

  public LabReportItemBinding(Object _bindingComponent, View _root,
      AppCompatImageView ivPreview, MaterialCardView cvPending, MaterialCardView cvResults,
      MaterialTextView tvDateTime, MaterialTextView tvLabId) {
    super(_bindingComponent, _root, 0);
    this.ivPreview = ivPreview;
    this.cvPending = cvPending;
    this.cvResults = cvResults;
    this.tvDateTime = tvDateTime;
    this.tvLabId = tvLabId;
  }

  public abstract void setLaboratory(Laboratory laboratory);
}
