/*
 * Builds the change-password screen: it inflates the layout, checks that the toolbar, submit
 * button and three password fields exist, and keeps them in a binding field. It then installs the
 * toolbar as the action bar with an up arrow. Toolbar navigation and the submit button each get a
 * listener built from this activity and a fixed integer, and up navigation is routed to the back
 * action.
 */
package com.ixrevio.doctorsapp.ui.auth;

import android.os.Bundle;
import android.view.View;

import androidx.viewbinding.ViewBindings;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.binding.ActivityChangePasswordBinding;
import app.imagezoom.BaseActivity;
import app.listeners.ClickActionListener;
import app.listeners3.DispatchingClickListener;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.ixrevio.doctorsapp.R;
import androidx.appcompat.app.ActionBar;

public final class ChangePasswordActivity extends BaseActivity {
  public static final int NO_REQUEST = 0;

  /**
   * Assigned only after all five lookups succeed.
   */
  public ActivityChangePasswordBinding screen;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    View view = getLayoutInflater().inflate(R.layout.activity_change_password, null, false);
    // Look up each required view; the first one missing is reported by its resource name.
    int missingId = R.id.action_bar;
    MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.action_bar);
    if (toolbar != null) {
      missingId = R.id.btSubmit;
      MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btSubmit);
      if (submitButton != null) {
        missingId = R.id.etConfirmPassword;
        TextInputEditText confirmPassword = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.etConfirmPassword);
        if (confirmPassword != null) {
          missingId = R.id.etCurrentPassword;
          TextInputEditText currentPassword = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.etCurrentPassword);
          if (currentPassword != null) {
            missingId = R.id.etNewPassword;
            TextInputEditText newPassword = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.etNewPassword);
            if (newPassword != null) {
              // Reached only when every lookup found its view; the layout root must be a
              // CoordinatorLayout or this cast throws.
              CoordinatorLayout layout = (CoordinatorLayout) view;
              screen = new ActivityChangePasswordBinding(layout, toolbar, submitButton, confirmPassword, currentPassword, newPassword);
              setContentView(layout);

              // The title is cleared before the toolbar becomes the action bar, so the toolbar
              // shows no title text.
              setTitle("");
              setSupportActionBar((MaterialToolbar) screen.actionBar);

              ActionBar actionBar = getSupportActionBar();
              // The support action bar can be null, so the up and home flags are set only when one
              // exists.
              if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowHomeEnabled(true);
              }
              ((MaterialToolbar) screen.actionBar).setNavigationOnClickListener(new ClickActionListener(this, 5));
              ((MaterialButton) screen.btSubmit).setOnClickListener(new DispatchingClickListener(this, 7));
              // Returning here skips the failure path below, which runs only when a lookup
              // returned null.
              return;
            }
          }
        }
      }
    }
    // missingId holds the last ID tried, so a missing etCurrentPassword, for example, is named by
    // its full resource name in the exception.
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final boolean onSupportNavigateUp() {
    // Up navigation is handled as a back press, and returning true marks it as handled.
    onBackPressed();
    return true;
  }
}
