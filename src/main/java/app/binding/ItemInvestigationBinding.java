/*
 * Declares a list item holder with a container layout and a name text, plus the investigation
 * model whose name the subclass writes into that text.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixrevio.doctorsapp.ui.consultationDetail.lab.addNewInvestigation.model.GetInvestigationDataModel;

public abstract class ItemInvestigationBinding extends ViewDataBinding {
  public static final int ZERO;

  static {
    ZERO = 0;
  }

  public final LinearLayout container;

  public final AppCompatTextView nameText;

  public GetInvestigationDataModel mInvestigation;

  public ItemInvestigationBinding(Object _bindingComponent, View _root,
      LinearLayout container, AppCompatTextView nameText) {
    // The 0 means no observable fields are tracked, so a changed name shows only after
    // setInvestigation or invalidateAll.
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.nameText = nameText;
  }

  public abstract void setInvestigation(GetInvestigationDataModel investigation);
}
