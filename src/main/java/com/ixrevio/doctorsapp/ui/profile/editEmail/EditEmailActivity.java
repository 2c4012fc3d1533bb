/*
 * Builds the screen for changing the account e-mail. onCreate binds the views by hand into a
 * ViewHolderFields and prefills the address from the profile the App currently caches. It then
 * adds a watcher that, on every edit, resets the OTP step and shows a done icon only for a
 * well-formed address. The submit button and one text view get click listeners. The otpSent flag
 * is cleared by every edit, so any state tied to a sent code resets when the address changes.
 * clearErrors, like the rest, needs binding set by onCreate first.
 */
package com.ixrevio.doctorsapp.ui.profile.editEmail;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import app.binding.ViewHolderFields;
import app.clicks.ClickRouter;
import app.imageselect.ClickHandler;
import app.imagezoom.BaseActivity;
import app.ui.listeners.ViewClickListener;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.profile.ProfileResponseDataNew;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class EditEmailActivity extends BaseActivity {
   public static final int DEFAULT_CODE = 0;
   /**
    * Fields are typed by cast where used: first holds the submit button, fourth the e-mail input,
    * fifth the toolbar, sixth the input layout, seventh a text view and tag the PIN entry.
    */
   public ViewHolderFields binding;
   /**
    * Starts false and is set back to false on every e-mail edit.
    */
   public boolean otpSent;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Bind the layout views once; a missing view fails with its resource name
      bind: {
         // The views are bound only while binding is still null, so a binding that is already set
         // is kept.
         if (this.binding == null) {
            View view = this.getLayoutInflater().inflate(R.layout.activity_edit_email, null, false);
            // missingId is advanced before each lookup, so when a lookup returns null, missingId
            // names that view. For example, if etEmail is absent, the nested checks stop with
            // missingId equal to R.id.etEmail, and the exception reads "Missing required view with
            // ID: " plus that resource name.
            int missingId = R.id.btnSubmit;
            MaterialButton btnSubmit = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnSubmit);
            if (btnSubmit != null) {
               missingId = R.id.etEmail;
               TextInputEditText etEmail = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.etEmail);
               if (etEmail != null) {
                  missingId = R.id.tb;
                  MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.tb);
                  if (toolbar != null) {
                     missingId = R.id.tilEmail;
                     TextInputLayout tilEmail = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.tilEmail);
                     if (tilEmail != null) {
                        missingId = R.id.tvResendOTP;
                        AppCompatTextView tvResendOTP = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvResendOTP);
                        if (tvResendOTP != null) {
                           missingId = R.id.tvVerificationDesc;
                           AppCompatTextView tvVerificationDesc = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvVerificationDesc);
                           if (tvVerificationDesc != null) {
                              missingId = R.id.txt_pin_entry;
                              PinEntryEditText pinEntry = (PinEntryEditText) ViewBindings.findChildViewById(view, R.id.txt_pin_entry);
                              if (pinEntry != null) {
                                 // The block exits with binding set only when all seven views are
                                 // found; any failed lookup falls through to the throw below.
                                 this.binding = new ViewHolderFields((CoordinatorLayout) view, btnSubmit, etEmail, toolbar,
                                       tilEmail, tvResendOTP, tvVerificationDesc, pinEntry, 1);
                                 break bind;
                              }
                           }
                        }
                     }
                  }
               }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
         }
      }

      ViewHolderFields fields = this.binding;
      if (fields == null) {
         Intrinsics.throwUninitializedPropertyAccessException("screen");
         throw null;
      }
      CoordinatorLayout root = fields.getCoordinatorLayout();
      Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
      this.setContentView(root);
      // An empty title keeps the toolbar from showing the activity label.
      this.setTitle("");
      fields = this.binding;
      if (fields == null) {
         Intrinsics.throwUninitializedPropertyAccessException("screen");
         throw null;
      }
      this.setSupportActionBar((MaterialToolbar) fields.fifth);
      ActionBar supportActionBar = this.getSupportActionBar();
      if (supportActionBar != null) {
         supportActionBar.setDisplayHomeAsUpEnabled(true);
         supportActionBar.setDisplayShowHomeEnabled(true);
      }

      fields = this.binding;
      if (fields == null) {
         Intrinsics.throwUninitializedPropertyAccessException("screen");
         throw null;
      }
      ((MaterialToolbar) fields.fifth).setNavigationOnClickListener(new ClickHandler(this, 12));
      // getValue reads the profile cached now, without observing, so a profile that arrives later
      // does not fill the field; with none cached, the field starts empty.
      ProfileResponseDataNew profile = (ProfileResponseDataNew) this.getApp().profileData.getValue();
      if (profile != null) {
         fields = this.binding;
         if (fields == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
         }
         ((TextInputEditText) fields.fourth).setText(profile.getEmail());
      }

      // The done icon is loaded once here and reused by the watcher on every edit.
      Drawable doneIcon = ContextCompat.getDrawable(this, R.drawable.ic_done_black_24dp);
      fields = this.binding;
      if (fields == null) {
         Intrinsics.throwUninitializedPropertyAccessException("screen");
         throw null;
      }
      TextView emailView = (TextInputEditText) fields.fourth;
      Intrinsics.checkNotNullExpressionValue(emailView, "etEmail");
      // The watcher is added after the prefill, so setting the stored e-mail does not trigger the
      // reset below.
      emailView.addTextChangedListener(new TextWatcher() {
         // A changed email resets the OTP step and marks whether the address is valid
         @Override
         public final void afterTextChanged(Editable editable) {
            String text;
            String email;
            if (editable == null || (text = editable.toString()) == null
                  || (email = StringsKt.trim(text).toString()) == null) {
               email = "";
            }

            EditEmailActivity activity = EditEmailActivity.this;
            // Any edit invalidates a code sent for the old address: the flag clears, the seventh
            // text view and the PIN entry are hidden (8 is View.GONE), the PIN is emptied and the
            // button text returns to send_otp.
            activity.otpSent = false;
            ViewHolderFields screen = activity.binding;
            if (screen == null) {
               Intrinsics.throwUninitializedPropertyAccessException("screen");
               throw null;
            }
            ((AppCompatTextView) screen.seventh).setVisibility(8);
            screen = activity.binding;
            if (screen == null) {
               Intrinsics.throwUninitializedPropertyAccessException("screen");
               throw null;
            }
            ((PinEntryEditText) screen.tag).setVisibility(8);
            screen = activity.binding;
            if (screen == null) {
               Intrinsics.throwUninitializedPropertyAccessException("screen");
               throw null;
            }
            ((PinEntryEditText) screen.tag).setText("");
            screen = activity.binding;
            if (screen == null) {
               Intrinsics.throwUninitializedPropertyAccessException("screen");
               throw null;
            }
            ((MaterialButton) screen.first).setText(activity.getString(R.string.send_otp));
            // Patterns.EMAIL_ADDRESS decides the end icon: a match shows the done icon, and
            // anything else sets null, which removes it.
            screen = activity.binding;
            if (screen == null) {
               Intrinsics.throwUninitializedPropertyAccessException("screen");
               throw null;
            }
            ((TextInputLayout) screen.sixth)
                  .setEndIconDrawable(Patterns.EMAIL_ADDRESS.matcher(email).matches() ? doneIcon : null);
         }

         // Only afterTextChanged reacts; the other two callbacks are empty.
         @Override
         public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
         }

         @Override
         public final void onTextChanged(CharSequence s, int start, int before, int count) {
         }
      });
      // Submit goes to a ClickRouter and the seventh text view to a ViewClickListener, both given
      // this activity and 15.
      fields = this.binding;
      if (fields == null) {
         Intrinsics.throwUninitializedPropertyAccessException("screen");
         throw null;
      }
      ((MaterialButton) fields.first).setOnClickListener(new ClickRouter(this, 15));
      fields = this.binding;
      if (fields == null) {
         Intrinsics.throwUninitializedPropertyAccessException("screen");
         throw null;
      }
      ((AppCompatTextView) fields.seventh).setOnClickListener(new ViewClickListener(this, 15));
   }

   /** Removes the error shown on the e-mail field before a new request. */
   public final void clearErrors() {
      // Throws the "screen" uninitialized-property error if called before onCreate sets binding;
      // setError(null) on the input layout hides any error text.
      ViewHolderFields fields = this.binding;
      if (fields == null) {
         Intrinsics.throwUninitializedPropertyAccessException("screen");
         throw null;
      }
      ((TextInputLayout) fields.sixth).setError(null);
   }
}
