/*
 * Builds the walkthrough screen. It inflates the layout, checks that the five required views
 * exist, wraps them in a SearchItemBinding, loads the logo image through the request manager, and
 * wires the login button and the language switch.
 */
package com.ixrevio.doctorsapp.ui.auth;

import android.os.Bundle;
import android.view.View;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.binding.SearchItemBinding;
import app.callback.TaggedCallback;
import app.imagezoom.BaseActivity;
import app.listeners.ClickActionListener;
import app.locale.LocaleUtils;

import com.github.angads25.toggle.widget.LabeledSwitch;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.R;

import kotlin.jvm.internal.Intrinsics;

public final class WalkThroughActivity extends BaseActivity {
    public static final int $stable = 0;
    public SearchItemBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and left unattached, because the root becomes the content view
        // below.
        View view = getLayoutInflater().inflate(R.layout.activity_walk_through, null, false);
        MaterialButton loginButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnWtLogin);
        AppCompatImageView logoView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.logo);
        LabeledSwitch languageSwitch = (LabeledSwitch) ViewBindings.findChildViewById(view, R.id.lsLanguage);
        MaterialCardView logoCard = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.mcvLogo);
        MaterialTextView welcomeView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.welcome);
        // The first required view missing from the layout is reported
        int missingId = 0;
        if (loginButton == null) {
            missingId = R.id.btnWtLogin;
        } else if (logoView == null) {
            missingId = R.id.logo;
        } else if (languageSwitch == null) {
            missingId = R.id.lsLanguage;
        } else if (logoCard == null) {
            missingId = R.id.mcvLogo;
        } else if (welcomeView == null) {
            missingId = R.id.welcome;
        }
        if (missingId != 0) {
            // getResourceName turns the missing view's numeric ID into its readable name for the
            // exception message.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The cast assumes the layout root is a CoordinatorLayout; any other root type throws
        // ClassCastException.
        CoordinatorLayout root = (CoordinatorLayout) view;
        // Views go into the binding in constructor order. Its titleView field holds the logo
        // image, imageCard holds the login button and onlineView holds the language switch, which
        // is why the lines below cast those fields back.
        binding = new SearchItemBinding(root, loginButton, logoView, languageSwitch, logoCard, welcomeView);
        switch (1) {
            default:
                setContentView(root);
                // The walk_through_logo drawable is loaded into the logo view. The language switch
                // then starts on only when the current language is exactly "fr", and is off for
                // any other value.
                getRequestManager().load(R.drawable.walk_through_logo).into((AppCompatImageView) binding.titleView);
                ((MaterialButton) binding.imageCard).setOnClickListener(new ClickActionListener(this, 7));
                ((LabeledSwitch) binding.onlineView).setOn(Intrinsics.areEqual(LocaleUtils.getCurrentLanguage(this), "fr"));
                ((LabeledSwitch) binding.onlineView).setOnToggledListener(new TaggedCallback(this, 19));
                return;
        }
    }
}
