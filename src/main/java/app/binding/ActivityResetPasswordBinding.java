/*
 * Holds the reset-password screen's views: the new and confirm password inputs, the toolbar and
 * the submit button. getRoot returns the outer CoordinatorLayout.
 */
package app.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import androidx.viewbinding.ViewBinding;

/**
 * Holder for activity_reset_password; the screen looks up each view by id and passes them in this order.
 */
public final class ActivityResetPasswordBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  public final MaterialButton btSubmit;

  public final TextInputEditText etConfirmPassword;

  public final TextInputEditText etNewPassword;

  public final MaterialToolbar tb;

  /**
   * etConfirmPassword comes before etNewPassword and both share a type, so passing them in the
   * opposite order compiles but reverses the two inputs.
   */
  public ActivityResetPasswordBinding(CoordinatorLayout rootView, MaterialButton btSubmit, TextInputEditText etConfirmPassword, TextInputEditText etNewPassword, MaterialToolbar tb, int unused) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.etConfirmPassword = etConfirmPassword;
    this.etNewPassword = etNewPassword;
    this.tb = tb;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
