/*
 * Shows the terms page. The screen starts with only a progress bar visible and loads the static
 * page keyed "terms" through a LiveData. When a result arrives, the progress bar is swapped for
 * either the rendered content or the error text. The activity owns one view binding, set in
 * onCreate, and the two local callbacks read it back through the enclosing instance, so both must
 * run after onCreate has assigned it. Links in the rendered HTML go to UrlClickHandler, and the
 * toolbar's up arrow acts like the back button.
 */
package com.ixrevio.doctorsapp.ui.termscondition;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LiveData;

import app.imagezoom.BaseActivity;
import app.imagezoom.StaticPageResultHandler;

import app.binding.ActivityTermsConditionBinding;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.LiveDataObserverAdapter;

import kotlin.Unit;

import com.google.android.material.appbar.MaterialToolbar;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.staticPage.StaticPageData;

import app.auth2.StaticPageLoader;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.common.UtilsKt;
import androidx.appcompat.app.ActionBar;
import kotlin.jvm.functions.Function1;

/**
 * Holds one view binding and shows the terms page in it, starting from a loading state that one of
 * two callbacks later replaces.
 */
public final class TermConditionActivity extends BaseActivity {
    /**
     * Null until onCreate assigns it; every later read throws an uninitialized-property exception
     * instead of going on when it is still null.
     */
    public ActivityTermsConditionBinding binding;

    /**
     * Treats the toolbar's up arrow as a back press and returns true to report the navigation as
     * handled.
     */
    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates without a parent so the root can be passed to setContentView afterwards; the
        // cast to CoordinatorLayout further down relies on the layout's root being one.
        View inflate = getLayoutInflater().inflate(R.layout.activity_terms_condition, null, false);
        // i11 always holds the id of the view looked up last, so a failed lookup is named exactly
        // in the exception at the end; for example, tvContent is named if the toolbar and progress
        // bar were found but it was not.
        int i11 = R.id.action_bar;
        MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(inflate, i11);
        if (materialToolbar != null) {
            i11 = R.id.pb;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, i11);
            if (progressBar != null) {
                i11 = R.id.tvContent;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, i11);
                if (appCompatTextView != null) {
                    i11 = R.id.tvContentError;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, i11);
                    if (appCompatTextView2 != null) {
                        // Reached only when all four views were found, so the binding is never
                        // built with a missing view.
                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) inflate;
                        this.binding = new ActivityTermsConditionBinding(coordinatorLayout, materialToolbar, progressBar, appCompatTextView, appCompatTextView2, 1);
                        Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "getRoot(...)");
                        setContentView(coordinatorLayout);
                        ActivityTermsConditionBinding fragmentMissedCallBinding = this.binding;
                        if (fragmentMissedCallBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("screen");
                            throw null;
                        }
                        // The toolbar becomes the action bar, and its up arrow is enabled when an
                        // action bar is available; taps on it reach onSupportNavigateUp.
                        setSupportActionBar((MaterialToolbar) fragmentMissedCallBinding.toolbar);
                        ActionBar supportActionBar = getSupportActionBar();
                        if (supportActionBar != null) {
                            supportActionBar.setDisplayHomeAsUpEnabled(true);
                        }
                        ActivityTermsConditionBinding fragmentMissedCallBinding2 = this.binding;
                        if (fragmentMissedCallBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("screen");
                            throw null;
                        }
                        // Initial loading state: the progress bar is set VISIBLE (0) and both text
                        // views GONE (8), so no text shows until a result is handled.
                        View pb2 = (ProgressBar) fragmentMissedCallBinding2.progressBar;
                        Intrinsics.checkNotNullExpressionValue(pb2, "pb");
                        pb2.setVisibility(0);
                        ActivityTermsConditionBinding fragmentMissedCallBinding3 = this.binding;
                        if (fragmentMissedCallBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("screen");
                            throw null;
                        }
                        View tvContent = (AppCompatTextView) fragmentMissedCallBinding3.content;
                        Intrinsics.checkNotNullExpressionValue(tvContent, "tvContent");
                        tvContent.setVisibility(8);
                        ActivityTermsConditionBinding fragmentMissedCallBinding4 = this.binding;
                        if (fragmentMissedCallBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("screen");
                            throw null;
                        }
                        View tvContentError = (AppCompatTextView) fragmentMissedCallBinding4.contentError;
                        Intrinsics.checkNotNullExpressionValue(tvContentError, "tvContentError");
                        tvContentError.setVisibility(8);

                        // Shows the loaded page content.
                        final class ResponseCallback extends Lambda implements Function1 {
                            /**
                             * Arity 1 matches the single StaticPageData value that invoke
                             * receives.
                             */
                            public ResponseCallback() {
                                super(1);
                            }

                            @Override
                            public final Object invoke(Object o) {
                                // The cast and the null check make a wrong-typed or null argument
                                // fail here, before any view is changed.
                                StaticPageData data = (StaticPageData) o;
                                Intrinsics.checkNotNullParameter(data, "it");
                                // Being a local class, the callback reaches the binding through
                                // the enclosing activity and reads it afresh on each step.
                                TermConditionActivity activity = TermConditionActivity.this;
                                ActivityTermsConditionBinding screen = activity.binding;
                                if (screen == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                                    throw null;
                                }
                                ProgressBar progress = (ProgressBar) screen.progressBar;
                                Intrinsics.checkNotNullExpressionValue(progress, "pb");
                                // The next steps leave exactly the content view visible: progress
                                // hidden, content shown, error hidden, which also clears an
                                // earlier error state.
                                UtilsKt.hideView(progress);
                                ActivityTermsConditionBinding screen2 = activity.binding;
                                if (screen2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                                    throw null;
                                }
                                AppCompatTextView content = (AppCompatTextView) screen2.content;
                                Intrinsics.checkNotNullExpressionValue(content, "tvContent");
                                UtilsKt.showView(content);
                                ActivityTermsConditionBinding screen3 = activity.binding;
                                if (screen3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                                    throw null;
                                }
                                AppCompatTextView contentError = (AppCompatTextView) screen3.contentError;
                                Intrinsics.checkNotNullExpressionValue(contentError, "tvContentError");
                                UtilsKt.hideView(contentError);
                                // data.getContent() is HTML; htmlToSpannable turns it into styled
                                // text and routes link taps to a UrlClickHandler bound to this
                                // activity.
                                ActivityTermsConditionBinding screen4 = activity.binding;
                                if (screen4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                                    throw null;
                                }
                                ((AppCompatTextView) screen4.content)
                                        .setText(UtilsKt.htmlToSpannable(data.getContent(), new UrlClickHandler(activity)));
                                return Unit.INSTANCE;
                            }
                        }
                        ResponseCallback responseCallback = new ResponseCallback();

                        // Shows the error text instead of the content.
                        final class ErrorCallback extends Lambda implements Function1 {
                            /**
                             * Arity 1 matches the single String argument passed on failure.
                             */
                            public ErrorCallback() {
                                super(1);
                            }

                            @Override
                            public final Object invoke(Object o) {
                                // The failure message is only checked for null; the screen shows
                                // the error view's own text rather than this string.
                                Intrinsics.checkNotNullParameter((String) o, "it");
                                TermConditionActivity activity = TermConditionActivity.this;
                                ActivityTermsConditionBinding screen = activity.binding;
                                if (screen == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                                    throw null;
                                }
                                ProgressBar progress = (ProgressBar) screen.progressBar;
                                Intrinsics.checkNotNullExpressionValue(progress, "pb");
                                // Leaves only the error view visible, so a failure that arrives
                                // after content was shown also hides that content.
                                UtilsKt.hideView(progress);
                                ActivityTermsConditionBinding screen2 = activity.binding;
                                if (screen2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                                    throw null;
                                }
                                AppCompatTextView content = (AppCompatTextView) screen2.content;
                                Intrinsics.checkNotNullExpressionValue(content, "tvContent");
                                UtilsKt.hideView(content);
                                ActivityTermsConditionBinding screen3 = activity.binding;
                                if (screen3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                                    throw null;
                                }
                                AppCompatTextView contentError = (AppCompatTextView) screen3.contentError;
                                Intrinsics.checkNotNullExpressionValue(contentError, "tvContentError");
                                UtilsKt.showView(contentError);
                                return Unit.INSTANCE;
                            }
                        }
                        ErrorCallback errorCallback = new ErrorCallback();
                        getAuthViewModel();
                        // Builds the request for the page keyed "terms" and exposes its outcome as
                        // a LiveData.
                        LiveData data = UtilsKt.liveDataOf(new StaticPageLoader("terms", null));
                        // The result handler gets this activity and both callbacks, the error
                        // callback first and the response callback second, in the order its
                        // constructor takes them.
                        StaticPageResultHandler resultHandler = new StaticPageResultHandler(this, errorCallback, responseCallback);
                        // With this activity as lifecycle owner, updates reach the handler only
                        // while the activity is started, and the observer is removed when it is
                        // destroyed.
                        data.observe(this, new LiveDataObserverAdapter(resultHandler));
                        return;
                    }
                }
            }
        }
        // Reached when any of the four lookups failed; getResourceName turns the failing id held
        // in i11 into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i11)));
    }
}
