/*
 * Shows the doctor consent page in one of two modes, chosen by the boolean "from_menu" intent
 * extra. It inflates and checks the layout, shows a progress indicator and loads the
 * "consent_doctor" static page as LiveData. The result, observed through ConsentObserver, fills
 * the description as clickable HTML or shows a toast on failure. When opened from the menu, the
 * agree row and submit button are hidden and the agreed-on date is shown. Otherwise, back closes
 * every activity of the task affinity, and submit gets a dispatching listener.
 */
package com.ixrevio.doctorsapp.ui.auth;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.activity.OnBackPressedCallback;
import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;

import app.auth2.ConsentClickListener;
import app.auth2.StaticPageLoader;
import app.binding.ActivityConsentBinding;
import app.ui.callbacks3.ClickDispatcher;
import app.common.UtilsKt;
import app.imagezoom.BaseActivity;
import app.listeners3.DispatchingClickListener;
import app.network.Result;
import kotlin.text.StringsKt;

import com.bumptech.glide.RequestBuilder;
import com.google.android.material.button.MaterialButton;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.staticPage.StaticPageResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConsentActivity extends BaseActivity {
  public static final int NO_REQUEST = 0;

  public ActivityConsentBinding binding;

  public boolean fromMenu;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LayoutInflater layoutInflater = getLayoutInflater();
    View view = layoutInflater.inflate(R.layout.activity_consent, null, false);
    // Look up each required view; the first one missing is reported by its resource name.
    int missingId = R.id.btSubmit;
    MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btSubmit);
    if (submitButton != null) {
      missingId = R.id.ivBackArrow;
      AppCompatImageButton backArrow = (AppCompatImageButton) ViewBindings.findChildViewById(view, R.id.ivBackArrow);
      if (backArrow != null) {
        missingId = R.id.llAgree;
        LinearLayout agreeRow = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llAgree);
        if (agreeRow != null) {
          missingId = R.id.nsv;
          NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.nsv);
          if (scrollView != null) {
            missingId = R.id.pb;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.pb);
            if (progressBar != null) {
              missingId = R.id.rbAgree;
              AppCompatImageView agreeCheck = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.rbAgree);
              if (agreeCheck != null) {
                missingId = R.id.tvAgree;
                AppCompatTextView agreeText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvAgree);
                if (agreeText != null) {
                  missingId = R.id.tv_agreed_on;
                  AppCompatTextView agreedOnText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_agreed_on);
                  if (agreedOnText != null) {
                    missingId = R.id.tvVerificationDesc;
                    AppCompatTextView descriptionText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvVerificationDesc);
                    if (descriptionText != null) {
                      // Runs only once all nine views are found; the root must be a LinearLayout
                      // or the cast throws.
                      LinearLayout layout = (LinearLayout) view;
                      binding = new ActivityConsentBinding(layout, submitButton, backArrow, agreeRow, scrollView,
                          progressBar, agreeCheck, agreeText, agreedOnText, descriptionText);
                      setContentView(layout);

                      Intent intent = getIntent();
                      // A missing intent or missing extra both count as not opened from the menu.
                      final boolean openedFromMenu = (intent != null) ? intent.getBooleanExtra("from_menu", false) : false;
                      // The unchecked checkbox image is loaded through the activity's Glide
                      // request manager, so the agree control starts unselected.
                      RequestBuilder<?> requestBuilderLoad = getRequestManager().load(R.drawable.checkbox_unsel);
                      requestBuilderLoad.into((AppCompatImageView) binding.rbAgree);
                      ((LinearLayout) binding.llAgree).setOnClickListener(new ClickDispatcher(this, 6));
                      LinearLayout llAgree = (LinearLayout) binding.llAgree;
                      Intrinsics.checkNotNullExpressionValue(llAgree, "llAgree");
                      // 0 is View.VISIBLE and 8 is View.GONE, so the agree row shows only when the
                      // screen was not opened from the menu, for example on first login.
                      llAgree.setVisibility(openedFromMenu ^ true ? 0 : 8);
                      // The progress indicator started here is dismissed at the top of the
                      // observer callback, whatever the result.
                      UtilsKt.showActivityProgress(this);
                      getAuthViewModel();
                      StaticPageLoader condition = new StaticPageLoader("consent_doctor", null);
                      LiveData liveData = UtilsKt.toLiveData(condition);
                      // The observer is bound to this activity's lifecycle, so results stop
                      // arriving once the activity is destroyed.
                      liveData.observe(this, new ConsentObserver(new Function1() {
                        @Override
                        public final Object invoke(Object value) {
                          Result receiver = (Result) value;
                          UtilsKt.dismissActivityProgress(ConsentActivity.this);
                          // An error result shows only its message; a result that is neither Error
                          // nor Success changes nothing beyond hiding progress.
                          if (receiver instanceof Result.Error) {
                            UtilsKt.showActivityToast(ConsentActivity.this, ((Result.Error) receiver).message);
                          } else if (receiver instanceof Result.Success) {
                            StaticPageResponse resp = (StaticPageResponse) ((Result.Success) receiver).body;
                            // A successful call can still carry a failure: any status other than
                            // 200 shows the response message instead of content.
                            if (resp.getStatus() == 200) {
                              ActivityConsentBinding activityConsentBinding = binding;
                              // Guards the binding field; if it were unset, this throws an
                              // uninitialized-property error naming "screen".
                              if (activityConsentBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("screen");
                                throw null;
                              }
                              final ConsentActivity consentActivity = ConsentActivity.this;
                              // The page HTML becomes spannable text, and its links are handled by
                              // a listener bound to this activity.
                              activityConsentBinding.tvVerificationDesc.setText(UtilsKt.htmlToSpannable(resp.getStaticPageData().getContent(), new ConsentUrlClickListener(consentActivity)));
                              if (openedFromMenu) {
                                ActivityConsentBinding activityConsentBinding2 = binding;
                                if (activityConsentBinding2 == null) {
                                  Intrinsics.throwUninitializedPropertyAccessException("screen");
                                  throw null;
                                }
                                Object[] formatArgs = new Object[1];
                                String trimOrDefault = UtilsKt.trimOrDefault(resp.getStaticPageData().getConsentAgreedAt(), "-");
                                // If the trimmed agreed-at value is blank, the "-" placeholder is
                                // used, so an empty timestamp shows "-" in the formatted string.
                                if (StringsKt.isBlank(trimOrDefault)) {
                                  trimOrDefault = "-";
                                }
                                formatArgs[0] = trimOrDefault;
                                String string = consentActivity.getString(R.string.consent_agree_on, formatArgs);
                                activityConsentBinding2.tvAgreedOn.setText(string);
                                ActivityConsentBinding activityConsentBinding3 = binding;
                                if (activityConsentBinding3 == null) {
                                  Intrinsics.throwUninitializedPropertyAccessException("screen");
                                  throw null;
                                }
                                // The agreed-on line is made visible only in menu mode, once a
                                // valid page has loaded.
                                activityConsentBinding3.tvAgreedOn.setVisibility(0);
                              }
                            } else {
                              UtilsKt.showActivityToast(ConsentActivity.this, resp.getMessage());
                            }
                          }
                          return Unit.INSTANCE;
                        }
                      }));
                      // Outside menu mode, back finishes this activity and every activity below it
                      // in the task with the same affinity, instead of returning to an earlier
                      // screen.
                      if (!openedFromMenu) {
                        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
                          @Override
                          public final void handleOnBackPressed() {
                            ConsentActivity.this.finishAffinity();
                          }
                        });
                      }
                      ((AppCompatImageButton) binding.ivBackArrow).setOnClickListener(new ConsentClickListener(this, openedFromMenu));
                      MaterialButton materialButton1 = binding.btSubmit;
                      Intrinsics.checkNotNullExpressionValue(materialButton1, "btSubmit");
                      // The submit button is GONE in menu mode and VISIBLE otherwise, the opposite
                      // of how the flag is used for the agree row.
                      materialButton1.setVisibility(openedFromMenu ? 8 : 0);
                      ActivityConsentBinding binding = this.binding;
                      ActivityConsentBinding grOut = null;
                      if (binding != null) {
                        grOut = binding;
                      } else {
                        Intrinsics.throwUninitializedPropertyAccessException("screen");
                        throw null;
                      }
                      // The submit listener is installed in both modes, but it can be clicked only
                      // when the button is visible.
                      grOut.btSubmit.setOnClickListener(new DispatchingClickListener(this, 8));
                      return;
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null; the last ID tried is reported by its resource
    // name.
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
