/*
 * Holds the consent screen's views as typed fields: a scroll area, an agree row with its indicator
 * and texts, a progress bar, a back button and the submit button. The constructor only stores what
 * it is given, and getRoot returns the outer LinearLayout.
 */
package app.binding;

import android.view.View;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;

/**
 * Holder for activity_consent; the screen looks up each view by id and passes them in this order.
 */
public final class ActivityConsentBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final MaterialButton btSubmit;

  public final AppCompatImageButton ivBackArrow;

  public final LinearLayout llAgree;

  public final NestedScrollView nsv;

  public final ProgressBar pb;

  /**
   * Declared as an AppCompatImageView rather than a checkable widget, so any agreed or not-agreed
   * look has to be set from code.
   */
  public final AppCompatImageView rbAgree;

  public final AppCompatTextView tvAgree;

  public final AppCompatTextView tvAgreedOn;

  public final AppCompatTextView tvVerificationDesc;

  /**
   * Ten views arrive in a fixed order, and tvAgree, tvAgreedOn and tvVerificationDesc share one
   * type, so a swap among them compiles but shows text in the wrong place.
   */
  public ActivityConsentBinding(LinearLayout rootView, MaterialButton btSubmit, AppCompatImageButton ivBackArrow, LinearLayout llAgree, NestedScrollView nsv, ProgressBar pb, AppCompatImageView rbAgree, AppCompatTextView tvAgree, AppCompatTextView tvAgreedOn, AppCompatTextView tvVerificationDesc) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.ivBackArrow = ivBackArrow;
    this.llAgree = llAgree;
    this.nsv = nsv;
    this.pb = pb;
    this.rbAgree = rbAgree;
    this.tvAgree = tvAgree;
    this.tvAgreedOn = tvAgreedOn;
    this.tvVerificationDesc = tvVerificationDesc;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
