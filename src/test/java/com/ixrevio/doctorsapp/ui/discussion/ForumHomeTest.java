/*
 * Robolectric tests of the forum home and of the launcher shortcuts, each run against a local
 * backend that start() brings up before the test and stop() shuts down after it. The first test
 * opens Home with the intent that AppTesting.signIn returns, presses the Forum menu item and reads
 * the two tabs of the discussions pager by their shown text. The second test reads the declared
 * shortcuts from the app's shortcuts XML resource, rebuilds the forums one as a view intent and
 * checks which screen Home starts from it.
 */
package com.ixrevio.doctorsapp.ui.discussion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testing.AppTesting.until;

import backend.BackendServer;

import androidx.viewpager2.widget.ViewPager2;

import com.ixrevio.doctorsapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.AppTesting;

@RunWith(RobolectricTestRunner.class)
public class ForumHomeTest {
    /**
     * Set in start() and stopped in stop(), so each test gets its own backend.
     */
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = ForumScreens.startBackend();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** J29: Home's Forum item shows the forum home: the featured groups on its first tab and the topics the doctor follows on its second. */
    @Test
    public void featuredGroupsThenFollowedTopics() {
        android.app.Activity home = Robolectric.buildActivity(com.ixrevio.doctorsapp.ui.home.HomeActivity.class, AppTesting.signIn("doctor@example.com", "secret123")).setup().get();
        home.findViewById(R.id.menu_forum).performClick();
        until("the featured groups", () -> ForumScreens.shows(home, "General Medicine"));
        assertFalse(ForumScreens.shows(home, "Cardiology"));
        ((ViewPager2) home.findViewById(R.id.vp_discussions)).setCurrentItem(1, false);
        until("the followed topics", () -> ForumScreens.shows(home, "Seasonal flu") && ForumScreens.shows(home, "Hypertension"));
        assertFalse(ForumScreens.shows(home, "Antibiotic use"));
    }

    /** The app shortcuts that the launcher offers, as their declared intents open Home: the forums one opens the groups. */
    @Test
    public void forumsShortcutOpensTheGroups() throws Exception {
        ForumScreens.signInDoctor();
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        java.util.Map<String, String> shortcuts = new java.util.HashMap<>();
        android.content.res.XmlResourceParser xml = app.getResources().getXml(R.xml.shortcuts);
        String id = null;
        for (int e = xml.getEventType(); e != org.xmlpull.v1.XmlPullParser.END_DOCUMENT; e = xml.next()) {
            if (e != org.xmlpull.v1.XmlPullParser.START_TAG) continue;
            String ns = "http://schemas.android.com/apk/res/android";
            if (xml.getName().equals("shortcut")) id = xml.getAttributeValue(ns, "shortcutId");
            if (xml.getName().equals("intent")) shortcuts.put(id, xml.getAttributeValue(ns, "targetClass") + " " + xml.getAttributeValue(ns, "data"));
        }
        // Splitting on the space gives the target class at index 0 and the data URI at index 1.
        String[] forums = shortcuts.get("forums").split(" ");
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(forums[1])).setClassName(app, forums[0]);
        android.app.Activity home = Robolectric.buildActivity(com.ixrevio.doctorsapp.ui.home.HomeActivity.class, intent).setup().get();
        // Home, opened with this intent, starts the explore groups screen next.
        assertEquals(com.ixrevio.doctorsapp.ui.discussion.groups.ExploreGroupsActivity.class.getName(), AppTesting.nextStarted(home).getComponent().getClassName());
        // The other two shortcuts are checked only by the query parameter their data ends with.
        assertTrue(shortcuts.get("notifications").endsWith("from=myNotificationsShortcut") && shortcuts.get("consultations").endsWith("from=myConsultationShortcut"));
    }
}
