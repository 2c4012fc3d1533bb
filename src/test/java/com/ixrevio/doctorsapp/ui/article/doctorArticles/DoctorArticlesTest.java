/*
 * Opens the doctor-articles screen with the extras a doctor profile sends, using a local backend
 * started per test. It checks that the screen titles itself with the doctor's name and lists that
 * doctor's two articles in the order the test expects.
 */
package com.ixrevio.doctorsapp.ui.article.doctorArticles;

import static org.junit.Assert.assertEquals;
import static testing.AppTesting.signIn;
import static testing.AppTesting.until;

import backend.BackendServer;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.AppTesting;

/** J26: a doctor's articles, from the server, newest first, and only that doctor's. */
@RunWith(RobolectricTestRunner.class)
public class DoctorArticlesTest {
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
    public void aDoctorsArticlesAreListed() {
        signIn("doctor@example.com", "secret123");
        // The extras the doctor profile's articles button sends.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoctorArticlesActivity.class)
                .putExtra("name", "Dr. Alice Martin").putExtra("id", "1").putExtra("profile", "");
        DoctorArticlesActivity screen = Robolectric.buildActivity(DoctorArticlesActivity.class, intent).setup().get();
        assertEquals("Dr. Alice Martin", screen.screen.tvTitle.getText().toString());
        // The adapter fills only after the server answers, so the count is polled; a count of
        // exactly two means no other doctor's articles were listed.
        until("the articles", () -> screen.adapter.getItemCount() == 2);
        assertEquals("Sleep and your heart", screen.articles.get(0).getArticleModel().getTitle());
        assertEquals("Staying hydrated in summer", screen.articles.get(1).getArticleModel().getTitle());
    }
}
