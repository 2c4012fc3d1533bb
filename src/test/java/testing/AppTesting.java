package testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import androidx.startup.AppInitializer;
import androidx.work.WorkManagerInitializer;

import app.binding.DoctorDetailBindingImpl;
import backend.BackendServer;
import backend.Store;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.auth.SignInActivity;
import com.ixrevio.doctorsapp.ui.auth.signUp.ProfessionalInfoActivity;
import com.ixrevio.doctorsapp.ui.auth.signUp.SignUpActivity;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Shared steps of the job tests: the back-end stand-in at api_base_url, process start-up, waiting, signing in. */
public final class AppTesting {
    private AppTesting() {
    }

    /** The back-end stand-in with its seed data, on the port that api_base_url names; stop it after the test. */
    public static BackendServer startBackend() throws IOException {
        // What androidx.startup's InitializationProvider does when the process starts on a device.
        AppInitializer.getInstance(RuntimeEnvironment.getApplication()).initializeComponent(WorkManagerInitializer.class);
        // Pusher clients of the apps of earlier tests in this JVM would otherwise still receive the server's events.
        com.pusher.client.Pusher.disconnectAll();
        BackendServer server = new BackendServer(Store.load());
        server.listen(8080);
        return server;
    }

    /** Runs the main looper until the condition holds; the app's calls run on other threads meanwhile. */
    public static void until(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next screen the activity started, once it has started one; the system's permission prompts are passed over. */
    public static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        until("a screen started from " + activity.getClass().getSimpleName(),
                () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null
                        && !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next[0].getAction()));
        return next[0];
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Each field masks what is typed in it, as a password field does. */
    public static void assertMasked(Activity activity, int... ids) {
        for (int id : ids) {
            TextView field = activity.findViewById(id);
            assertTrue(activity.getResources().getResourceEntryName(id) + " masked",
                    field.getTransformationMethod() instanceof PasswordTransformationMethod);
        }
    }

    /** Types at the field's caret, as a keyboard does; the caret moves on past the text. */
    public static void typeAtCaret(TextView field, String text) {
        field.getEditableText().insert(field.getSelectionStart(), text);
    }

    /** Types the text key by key at the field's caret, each key passing the field's watchers as a keyboard's does. */
    public static void typeKeys(TextView field, String text) {
        for (char key : text.toCharArray()) typeAtCaret(field, String.valueOf(key));
    }

    /**
     * Taps the row of the doctor named so in the suggestions a comment field lists while an @mention is typed, once the
     * server's matches are listed there.
     */
    public static void pickSuggestion(String name) {
        View[] row = new View[1];
        until("the suggestion " + name, () -> {
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            if (popup == null || !popup.isShowing()) {
                return false;
            }
            RecyclerView list = popup.getContentView().findViewById(R.id.rv_recycler_view2);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView nameView = ((DoctorDetailBindingImpl) DataBindingUtil.getBinding(list.getChildAt(i))).nameView;
                if (name.equals(nameView.getText().toString())) {
                    row[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        row[0].performClick();
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
    }

    /** Signs in through the sign-in screen; returns the screen it went on to. */
    public static Intent signIn(String email, String password) {
        // Screens started before this one (e.g. SignIn reopened by a finished flow) are not the answer.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        type(signIn, R.id.edt_email_or_mobile, email);
        type(signIn, R.id.edt_password, password);
        click(signIn, R.id.btnWtLogin);
        return nextStarted(signIn);
    }

    /** Closes the signed-in app's Pusher connections, which the Pusher stand-in would otherwise keep past the test. */
    public static void closeLiveSubscriptions() {
        com.ixrevio.doctorsapp.App app = (com.ixrevio.doctorsapp.App) RuntimeEnvironment.getApplication();
        for (app.pusher.PusherClient c : new app.pusher.PusherClient[]{app.getUserSubscription(), app.getInviteSubscription(), app.getGlobalSubscription()}) {
            if (c != null) c.disconnect();
        }
    }

    /** Presses the item of the popup menu shown last, as a tap on it does. */
    public static void choose(int itemId) {
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((MenuItem) list.getAdapter().getItem(i)).getItemId() == itemId) {
                list.performItemClick(null, i, 0);
                return;
            }
        }
        throw new AssertionError("no menu item " + itemId + " shown");
    }

    /**
     * Submits sign-up's first step and fills the professional step it opens, but its certificate: generalist, the first
     * country, the career start, the council number and the address.
     */
    public static ProfessionalInfoActivity professionalStep(SignUpActivity signUp, String careerStart, String councilNumber, String address) {
        click(signUp, R.id.btSubmit);
        Intent next = nextStarted(signUp);
        assertEquals(ProfessionalInfoActivity.class.getName(), next.getComponent().getClassName());
        ProfessionalInfoActivity info = Robolectric.buildActivity(ProfessionalInfoActivity.class, next).setup().get();
        click(info, R.id.cb_generalist);
        until("the countries", () -> !info.countries.isEmpty());
        click(info, R.id.edt_laboratory);
        shadowOf(listIn(ShadowDialog.getLatestDialog().getWindow().getDecorView())).performItemClick(0);
        type(info, R.id.etCarrierStartDate, careerStart);
        type(info, R.id.etCmcNumber, councilNumber);
        type(info, R.id.etAddress, address);
        return info;
    }

    /** The list that a dialog's window holds, e.g. a picker's choices. */
    public static ListView listIn(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView list = listIn(((ViewGroup) view).getChildAt(i));
                if (list != null) return list;
            }
        }
        return null;
    }

    /** Answers the picker the activity opened last as a device's photo picker does: OK, with the files chosen. */
    public static void pick(Activity activity, File... files) {
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertTrue("a picker opened", asked != null);
        // The picker is also the screen started last; a later nextStarted looks past it.
        shadowOf(activity).getNextStartedActivity();
        Intent answer = new Intent().setData(Uri.fromFile(files[0]));
        if (files.length > 1) {
            ClipData chosen = ClipData.newRawUri(null, Uri.fromFile(files[0]));
            for (int i = 1; i < files.length; i++) chosen.addItem(new ClipData.Item(Uri.fromFile(files[i])));
            answer.setClipData(chosen);
        }
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, answer);
    }
}
