/*
 * Bundles the change-password screen's views into typed fields so screen code avoids repeated
 * lookups. The constructor only stores references, and getRoot hands back the outer
 * CoordinatorLayout.
 */
package app.binding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import androidx.viewbinding.ViewBinding;

/**
 * Holder for activity_change_password; the screen looks up each view by id and passes them in this order.
 */
public final class ActivityChangePasswordBinding implements ViewBinding {
  /**
   * The outer layout, returned by getRoot; it is the view an activity passes to setContentView.
   */
  public final CoordinatorLayout rootView;

  public final MaterialToolbar actionBar;

  public final MaterialButton btSubmit;

  public final TextInputEditText etConfirmPassword;

  public final TextInputEditText etCurrentPassword;

  public final TextInputEditText etNewPassword;

  /**
   * The three password inputs share one type, so a caller that swaps two of them still compiles
   * but reads the wrong field.
   */
  public ActivityChangePasswordBinding(CoordinatorLayout rootView, MaterialToolbar actionBar, MaterialButton btSubmit, TextInputEditText etConfirmPassword, TextInputEditText etCurrentPassword, TextInputEditText etNewPassword) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btSubmit = btSubmit;
    this.etConfirmPassword = etConfirmPassword;
    this.etCurrentPassword = etCurrentPassword;
    this.etNewPassword = etNewPassword;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
