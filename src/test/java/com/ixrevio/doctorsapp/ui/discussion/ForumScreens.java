package com.ixrevio.doctorsapp.ui.discussion;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import backend.Store;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;

import testing.AppTesting;

/** What the forum tests read off the screen: the shown text views, found by their text. */
public final class ForumScreens {
    public static Store store;

    private ForumScreens() {
    }

    /** As AppTesting.startBackend(), keeping the store so that a test can read what the server now holds. */
    public static BackendServer startBackend() throws IOException {
        BackendServer server = AppTesting.startBackend();
        store = server.store;
        return server;
    }

    /** The rows of a table of the server's store that have field = value. */
    public static List<JsonObject> rows(String table, String field, int value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.table(table)) {
            if (e.getAsJsonObject().has(field) && e.getAsJsonObject().get(field).getAsInt() == value) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** Signs the seeded doctor in through the sign-in screen. */
    public static void signInDoctor() {
        AppTesting.signIn("doctor@example.com", "secret123");
    }

    public static List<TextView> texts(View view, List<TextView> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView) {
            out.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /** The shown text view under root whose text is exactly this (or, with part, holds it), or null. */
    public static TextView shown(View root, String text, boolean part) {
        for (TextView t : texts(root, new ArrayList<>())) {
            String shown = t.getText().toString();
            if (part ? shown.contains(text) : shown.equals(text)) {
                return t;
            }
        }
        return null;
    }

    public static TextView shown(Activity activity, String text) {
        return shown(activity.getWindow().getDecorView(), text, false);
    }

    /** Whether some shown text view holds exactly this text. */
    public static boolean shows(Activity activity, String text) {
        return shown(activity, text) != null;
    }

    /** The list row holding this view. */
    public static View row(View v) {
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The list row holding the shown text view with this text. */
    public static View row(Activity activity, String text) {
        return row(shown(activity, text));
    }

    /** Long-presses the item showing this text, as a user does to open its options. */
    public static void longPress(Activity activity, String text) {
        View v = shown(activity.getWindow().getDecorView(), text, true);
        while (!v.isLongClickable()) {
            v = (View) v.getParent();
        }
        v.performLongClick();
    }

    /** The bottom sheet or dialog fragment now shown by the activity. */
    public static DialogFragment sheet(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.getView() != null) {
                return (DialogFragment) f;
            }
        }
        return null;
    }

    /** Picks the option with this label in the options sheet the activity shows. */
    public static void pickOption(FragmentActivity activity, String label) {
        AppTesting.until("the options sheet", () -> sheet(activity) != null && sheet(activity).getView().findViewById(com.ixrevio.doctorsapp.R.id.rv_comment_options) != null);
        RecyclerView options = sheet(activity).getView().findViewById(com.ixrevio.doctorsapp.R.id.rv_comment_options);
        // The sheet shows the first options only; the rest come into view as it scrolls.
        for (int i = 0; shown(options, label, false) == null && i < options.getAdapter().getItemCount(); i++) {
            options.scrollToPosition(i);
            AppTesting.until("option " + i, () -> true);
        }
        row(shown(options, label, false)).performClick();
    }

    /** Presses the positive button of the alert the app shows last. */
    public static void confirm() {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        if (d instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) d).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) d).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        }
    }
}
