package app.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holder for item_view_other_docs: the add/remove button, the file name field, the upload icon and
 * the field's layout, in the order DocsAdapter looks them up.
 */
public final class ItemViewOtherDocsBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final AppCompatImageView firstView;

  public final TextInputEditText secondView;

  public final AppCompatImageView thirdView;

  public final TextInputLayout fourthView;

  public final int kind;

  public ItemViewOtherDocsBinding(ConstraintLayout root, AppCompatImageView firstView, TextInputEditText secondView, AppCompatImageView thirdView, TextInputLayout fourthView, int kind) {
    this.root = root;
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdView = thirdView;
    this.fourthView = fourthView;
    this.kind = kind;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
