/*
 * Groups the create-article screen's views into one ViewBinding. The constructor stores the twelve
 * views as given, with no lookup or null check, and getRoot exposes the CoordinatorLayout at the
 * top.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.angads25.toggle.widget.LabeledSwitch;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holder for activity_create_article (the create-article screen names it ForgotPasswordBinding);
 * the screen looks up each view by id and passes them in this order.
 */
public final class ForgotPasswordBinding implements ViewBinding {
  public final CoordinatorLayout root;

  public final MaterialToolbar toolbar;

  public final AppBarLayout appBarLayout;

  public final MaterialButton submitButton;

  public final TextInputEditText contentInput;

  public final TextInputEditText titleInput;

  public final CircleImageView profileImage;

  public final LabeledSwitch labeledSwitch;

  public final RecyclerView imagesList;

  public final MaterialTextView createOnWebText;

  public final MaterialTextView nameText;

  public final AppCompatTextView screenTitle;

  /**
   * Order is positional. contentInput comes before titleInput and createOnWebText before nameText,
   * and each pair shares a type. Swapping either pair still compiles but wires the title and body
   * inputs, or the two labels, to the wrong fields.
   */
  public ForgotPasswordBinding(CoordinatorLayout root, MaterialToolbar toolbar, AppBarLayout appBarLayout, MaterialButton submitButton, TextInputEditText contentInput, TextInputEditText titleInput, CircleImageView profileImage, LabeledSwitch labeledSwitch, RecyclerView imagesList, MaterialTextView createOnWebText, MaterialTextView nameText, AppCompatTextView screenTitle) {
    this.root = root;
    this.toolbar = toolbar;
    this.appBarLayout = appBarLayout;
    this.submitButton = submitButton;
    this.contentInput = contentInput;
    this.titleInput = titleInput;
    this.profileImage = profileImage;
    this.labeledSwitch = labeledSwitch;
    this.imagesList = imagesList;
    this.createOnWebText = createOnWebText;
    this.nameText = nameText;
    this.screenTitle = screenTitle;
  }

  @Override
  public View getRoot() {
    // The declared type is View; code that needs CoordinatorLayout methods reads the root field,
    // which keeps the narrower type.
    return root;
  }
}
