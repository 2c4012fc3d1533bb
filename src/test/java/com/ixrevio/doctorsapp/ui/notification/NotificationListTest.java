/*
 * Robolectric tests of the notification list, run against a local backend that is started and
 * signed into before each test and closed, with its live subscriptions, after it. Each test builds
 * NotificationActivity and polls its notifications list, where header entries for today and
 * earlier sit among the items. The RecyclerView is laid out by hand so rows can be fetched by
 * adapter position and clicked. The tests cover the grouping and a tap that marks a notification
 * read, a link lookup answered after the screen is destroyed, a refused mark-read that must not be
 * sent again, and paging through scrolledWithMoreLikes.
 */
package com.ixrevio.doctorsapp.ui.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static testing.AppTesting.nextStarted;
import static testing.AppTesting.signIn;
import static testing.AppTesting.until;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import backend.BackendServer;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.notification.NotificationData;
import com.ixrevio.doctorsapp.ui.discussion.comment.TopicPostCommentActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import testing.AppTesting;

/** J81: the server's notifications under today and earlier, page 2 on scrolling to the end; tapping one marks it read and opens its target. */
@RunWith(RobolectricTestRunner.class)
public class NotificationListTest {
    private BackendServer backend;

    @Before
    public void start() throws Exception {
        backend = AppTesting.startBackend();
        signIn("doctor@example.com", "secret123");
    }

    @After
    public void stop() {
        // Live subscriptions are closed first, while the backend is still running.
        testing.AppTesting.closeLiveSubscriptions();
        backend.stop();
    }

    @Test
    public void listIsSplitIntoTodayAndEarlierAndATapMarksReadAndOpensThePost() {
        NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        until("notifications listed", () -> screen.notifications.size() == 6);
        List<String> rows = new ArrayList<>();
        // Headers get a "# " prefix, so one list shows both the order and the grouping.
        for (NotificationData n : screen.notifications) rows.add(n.isHeader() ? "# " + n.getTitle() : n.getTitle());
        // Six entries: two headers around the four seeded notifications.
        assertEquals(List.of("# " + screen.getString(R.string.today), "New like", "New article",
                "# " + screen.getString(R.string.earlier), "Welcome", "New comment"), rows);
        RecyclerView list = screen.findViewById(R.id.rv);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        // Adapter position 1 is the first row under the today header.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(TopicPostCommentActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        until("marked read on the server", () -> backend.store.find("notifications", "id", "1").get("is_read").getAsInt() == 1);
        // Notification 2 stays unread, so only the tapped notification was marked.
        assertEquals(0, backend.store.find("notifications", "id", "2").get("is_read").getAsInt());
    }

    /** J81: a notification's link button looks the link up; when the screen is closed before the answer, the progress is let go without a crash and the link, resolving to no deep link, still opens. */
    @Test
    public void aLinkLookupAnsweredAfterTheScreenClosedStillOpensTheLink() {
        String link = "https://doctorsapp.page.link/?link=";
        // The link is put on notification 3, the Welcome row opened at position 4 under the
        // earlier header.
        backend.store.find("notifications", "id", "3").addProperty("link", link);
        ActivityController<NotificationActivity> controller = Robolectric.buildActivity(NotificationActivity.class).setup();
        NotificationActivity screen = controller.get();
        until("notifications listed", () -> screen.notifications.size() == 6);
        RecyclerView list = screen.findViewById(R.id.rv);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        // The detail sheet's tag begins with the notification's title.
        until("the detail shown", () -> screen.getSupportFragmentManager().findFragmentByTag("Welcome_show_notification_detail") != null);
        Fragment sheet = screen.getSupportFragmentManager().findFragmentByTag("Welcome_show_notification_detail");
        sheet.requireView().findViewById(R.id.btn_link_action).performClick();
        // The screen is paused, stopped and destroyed right after the tap, before the lookup
        // answers.
        controller.pause().stop().destroy();
        // The started intent's data is the link itself, with no deep link resolved from it.
        assertEquals(link, nextStarted(screen).getDataString());
    }

    @Test
    public void aMarkReadTheServerRefusesIsSentOnceAndItsMessageShown() {
        NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        until("notifications listed", () -> screen.notifications.size() == 6);
        // Listed, then gone from the server: it answers the mark-read with status 404.
        backend.store.find("notifications", "id", "1").addProperty("_doctor_id", 0);
        RecyclerView list = screen.findViewById(R.id.rv);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        until("the server's message shown", () -> "Notification not found.".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // Keeps the last mark-read request the server recorded; assertSame below shows that no
        // newer request replaced it.
        BackendServer.Req sent = backend.lastRequest.get("POST doctor/notification_read_status");
        // A one-second wall-clock wait gives any resend time to reach the server.
        long end = System.currentTimeMillis() + 1000;
        until("a second passed", () -> System.currentTimeMillis() > end);
        assertSame("not sent again", sent, backend.lastRequest.get("POST doctor/notification_read_status"));
    }

    /** Adds that many likes ("Like 0", "Like 1", ...) to the 4 seeded notifications, opens the list and scrolls it until it holds the given rows. */
    private NotificationActivity scrolledWithMoreLikes(int likes, int rows) {
        // Each extra like is a deep copy of the first seeded row with a new id, notification_id
        // and title, so it shares that row's other fields.
        JsonArray table = backend.store.table("notifications");
        for (int i = 0; i < likes; i++) {
            JsonObject n = table.get(0).getAsJsonObject().deepCopy();
            n.addProperty("id", 100 + i);
            n.addProperty("notification_id", 100 + i);
            n.addProperty("title", "Like " + i);
            table.add(n);
        }
        NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        // With 4 seeded notifications and 7 or more added, page 1 holds 12 entries: ten
        // notifications and two headers.
        until("page 1 listed", () -> screen.notifications.size() == 12);
        RecyclerView list = screen.findViewById(R.id.rv);
        until("page 2 listed", () -> {
            // Each poll scrolls down another 1000 pixels, so the list reaches its end and asks for
            // page 2.
            list.scrollBy(0, 1000);
            return screen.notifications.size() == rows;
        });
        return screen;
    }

    @Test
    public void scrollingToTheEndOfTheListLoadsTheSecondPage() {
        // 4 seeded and 9 more: the server sends 10, then 3 on page 2.
        NotificationActivity screen = scrolledWithMoreLikes(9, 15);
        List<String> titles = new ArrayList<>();
        for (NotificationData n : screen.notifications) titles.add(n.getTitle());
        // Like 8, the last one added, can only arrive with page 2.
        assertEquals(true, titles.contains("Like 8"));
    }

    /**
     * The helper's poll is the whole check here: 12 entries from page 1, then 13 once page 2 adds
     * its single notification.
     */
    @Test
    public void theLastNotificationLoadsThoughTheHeadersFillTheCount() {
        // 4 seeded and 7 more: the server sends 10 under two headers, then 1 on page 2.
        scrolledWithMoreLikes(7, 13);
    }
}
