/*
 * Robolectric test of the terms screen: a local backend with its seed data starts before the test
 * and stops after it. The test opens the screen and waits for a sentence of the seeded terms to
 * reach the content view.
 */
package com.ixrevio.doctorsapp.ui.termscondition;

import static testing.AppTesting.until;

import backend.BackendServer;

import android.widget.TextView;

import com.ixrevio.doctorsapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.AppTesting;

/** The terms page shows the server's text. */
@RunWith(RobolectricTestRunner.class)
public class TermConditionTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = AppTesting.startBackend();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void showsTheServersTerms() {
        TermConditionActivity terms = Robolectric.buildActivity(TermConditionActivity.class).setup().get();
        TextView content = terms.findViewById(R.id.tvContent);
        // The text arrives after a network call made on another thread, so until keeps idling the
        // main looper and polls for up to 15 seconds instead of checking once after setup.
        until("the terms", () -> content.getText().toString().contains("These terms govern the use of the app by doctors."));
    }
}
