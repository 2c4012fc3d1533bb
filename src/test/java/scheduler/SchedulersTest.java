/*
 * Robolectric tests showing that Schedulers.getScheduler delivers emissions on the main looper.
 * Nothing arrives until the looper is idled, values then come in emission order, and disposing the
 * subscription first drops what was still queued.
 */
package scheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SchedulersTest {
    @Test
    public void searchTextArrivesOnTheMainLooperInOrder() {
        List<String> seen = new ArrayList<>();
        Observable.just("car", "card").observeOn(Schedulers.getScheduler()).subscribe(seen::add);
        // observeOn has only queued the values on the paused main looper, so the subscriber has
        // seen nothing yet.
        assertTrue(seen.isEmpty());

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("car", "card"), seen);
    }

    @Test
    public void disposedSubscriptionReceivesNothingStillQueued() {
        List<String> seen = new ArrayList<>();
        Disposable subscription = Observable.just("car").observeOn(Schedulers.getScheduler()).subscribe(seen::add);
        subscription.dispose();

        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(seen.isEmpty());
    }
}
