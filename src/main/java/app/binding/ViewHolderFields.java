/*
 * Three constructors place differing sets of views into the same nine slots, so one holder type
 * serves several screens. Each constructor decides which view goes in which slot, and kind holds a
 * number the caller picks; the signature-pad constructor fixes it at 0. The getters return slots
 * in typed form, so a caller must read only the slots that fit the constructor it used.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.signaturePad.DoodleCanvas;

/**
 * Holder of views from one of several layouts.
 */
public final class ViewHolderFields {

  /**
   * Holds the LinearLayoutCompat, the left action button or the label view, depending on the
   * constructor.
   */
  public final View first;
  public final View second;
  public final View third;
  public final View fourth;
  /**
   * Typed Object because the third constructor passes an Object here; the second constructor
   * stores the clear button.
   */
  public final Object fifth;
  public final View sixth;
  public final View seventh;
  /**
   * Also Object: a View from the first constructor, the label text view from the second, or the
   * toolbar Object from the third.
   */
  public final Object tag;
  /**
   * Read only by the getters' switches, where every case reaches the same return, so it does not
   * change their result.
   */
  public final int kind;

  public ViewHolderFields(LinearLayoutCompat linearLayout,
      ConstraintLayout subView,
      MaterialCardView cardView,
      AppCompatImageView image,
      View patternView,
      AppCompatTextView column1View,
      AppCompatTextView column2View, View tag, int kind) {
    this.kind = kind;
    this.first = linearLayout;
    this.second = subView;
    this.third = cardView;
    this.fourth = image;
    this.fifth = patternView;
    this.sixth = column1View;
    this.seventh = column2View;
    this.tag = tag;
  }

  /**
   * Every kind reaches the same return, so the cast only succeeds when first holds a
   * LinearLayoutCompat, as the first constructor stores. The second constructor puts a button
   * there, and null is returned instead.
   */
  public final LinearLayoutCompat getLinearLayout() {
    switch (kind) {
      case (5):
      default:
        return first instanceof LinearLayoutCompat ? (LinearLayoutCompat) first : null;
    }
  }

  /** Kotlin callers read the fourth slot as fourthView. */
  public final View getFourthView() {
    return fourth;
  }

  /**
   * Casts without a check, so it works only on holders from the third constructor or when second
   * is null; the first two constructors store a ConstraintLayout there, and the cast throws
   * ClassCastException.
   */
  public final CoordinatorLayout getCoordinatorLayout() {
    switch (kind) {
      case (1):
      case (2):
      default:
        return (CoordinatorLayout) second;
    }
  }

  public ViewHolderFields(ConstraintLayout root, MaterialButton leftActionBtn,
      MaterialButton rightActionBtn, DoodleCanvas doodleCanvas,
      LinearLayout labelContainer, MaterialButton clearButton,
      MaterialCardView labelView, MaterialTextView labelTextView) {
    // kind is fixed at 0 for this layout.
    this.kind = 0;
    this.second = root;
    this.first = leftActionBtn;
    this.fourth = rightActionBtn;
    this.sixth = doodleCanvas;
    this.seventh = labelContainer;
    this.fifth = clearButton;
    this.third = labelView;
    this.tag = labelTextView;
  }

  public ViewHolderFields(CoordinatorLayout coordinatorLayout, View labelView,
      View recyclerView, Object fab, View tvEmpty,
      View progressBar, View btnLoadMore,
      Object toolbar, int kind) {
    this.kind = kind;
    this.second = coordinatorLayout;
    this.first = labelView;
    this.fourth = recyclerView;
    this.fifth = fab;
    this.sixth = tvEmpty;
    this.seventh = progressBar;
    this.third = btnLoadMore;
    this.tag = toolbar;
  }
}
