package testing;

import static org.junit.Assert.assertEquals;
import static testing.AppTesting.nextStarted;
import static testing.AppTesting.signIn;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import backend.Store;

import com.ixrevio.doctorsapp.ui.inhouseDoctor.InhouseDoctorOptionsActivity;

import java.io.IOException;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Steps of the in-house doctor's and the search's tests: a back end whose store the test reads, Home, the next screen. */
public final class InhouseSteps {
    public static Store store;

    private InhouseSteps() {
    }

    /** As AppTesting.startBackend(), keeping the store so that a test can read what the server now holds. */
    public static BackendServer startBackend() throws IOException {
        BackendServer server = AppTesting.startBackend();
        store = server.store;
        return server;
    }

    /** The dashboard of the seeded in-house doctor, signed in through the sign-in screen, opened as Home's entry opens it. */
    public static InhouseDoctorOptionsActivity dashboard() {
        return dashboard("inhouse@example.com");
    }

    /** The dashboard opened by the seeded doctor with this email. */
    public static InhouseDoctorOptionsActivity dashboard(String email) {
        signIn(email, "secret123");
        return Robolectric.buildActivity(InhouseDoctorOptionsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InhouseDoctorOptionsActivity.class)).setup().get();
    }

    /** The list's row at the position, laid out. */
    public static View row(RecyclerView list, int position) {
        return holder(list, position).itemView;
    }

    /** The holder of the list's row at the position, laid out. */
    @SuppressWarnings("unchecked")
    public static <H extends RecyclerView.ViewHolder> H holder(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return (H) list.findViewHolderForAdapterPosition(position);
    }

    /** Clicks the view and starts the screen it opens, which must be the given one. */
    public static <T extends Activity> T open(Activity from, View view, Class<T> screen) {
        view.performClick();
        Intent next = nextStarted(from);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }
}
