/*
 * Robolectric tests of the wallet screens for a seeded doctor. Each test starts the backend and
 * signs in, then drives the summary, history or withdraw screen. They check what the screen shows
 * and, for withdrawals, what the server's store holds afterwards. Teardown closes the app's Pusher
 * connections while the backend is still up, then stops it.
 */
package com.ixrevio.doctorsapp.ui.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.AppTesting.click;
import static testing.AppTesting.nextStarted;
import static testing.AppTesting.signIn;
import static testing.AppTesting.type;
import static testing.AppTesting.until;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.discussion.comment.TopicPostCommentActivity;
import com.ixrevio.doctorsapp.ui.wallet.history.WalletHistoryActivity;
import com.ixrevio.doctorsapp.ui.wallet.summary.WalletSummaryActivity;
import com.ixrevio.doctorsapp.ui.wallet.withdraw.WithdrawActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import testing.AppTesting;

/** J76-J78: the wallet of doctor@example.com (balance 120, twelve seeded transactions). */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private BackendServer backend;

    @Before
    public void start() throws Exception {
        backend = AppTesting.startBackend();
        // The wallet screens built in each test afterwards run as this signed-in doctor. The
        // screen signIn returns is not used.
        signIn("doctor@example.com", "secret123");
    }

    @After
    public void stop() {
        testing.AppTesting.closeLiveSubscriptions();
        backend.stop();
    }

    private static String toast() {
        // The main looper is idled first so a toast posted by the click is shown before its text
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void summaryShowsRecentTransactionsAndOpensTheOneTapped() {
        WalletSummaryActivity summary = Robolectric.buildActivity(WalletSummaryActivity.class).setup().get();
        RecyclerView list = summary.findViewById(R.id.rv);
        // The first page holds ten of the twelve seeded transactions.
        until("first page of transactions", () -> list.getAdapter().getItemCount() == 10);
        // Measuring and laying out gives the RecyclerView real child views, without which
        // getChildAt(0) has no row to click.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Newest first: the twelfth seeded transaction is a post reward.
        list.getChildAt(0).performClick();
        assertEquals(TopicPostCommentActivity.class.getName(), nextStarted(summary).getComponent().getClassName());
    }

    @Test
    public void withdrawOpensOnlyWithTheTermsTicked() {
        WalletSummaryActivity summary = Robolectric.buildActivity(WalletSummaryActivity.class).setup().get();
        android.view.View withdraw = summary.findViewById(R.id.btn_withdraw);
        android.widget.CheckBox terms = summary.findViewById(R.id.cb_show_amount);
        // The withdraw button starts disabled and follows the checkbox both ways: ticking enables
        // it and unticking disables it again.
        assertFalse(withdraw.isEnabled());
        terms.performClick();
        assertTrue(withdraw.isEnabled());
        click(summary, R.id.btn_withdraw);
        assertEquals(WithdrawActivity.class.getName(), nextStarted(summary).getComponent().getClassName());
        terms.performClick();
        assertFalse(withdraw.isEnabled());
    }

    @Test
    public void historyPagesThroughAllTransactions() {
        WalletHistoryActivity history = Robolectric.buildActivity(WalletHistoryActivity.class).setup().get();
        // transactions grows as pages arrive: 10 with the first page, all 12 after the second.
        until("first page", () -> history.transactions.size() == 10);
        RecyclerView list = history.findViewById(R.id.rv);
        list.measure(0, 0);
        // A 300-pixel-high list shows only a few rows, so scrolling by 10000 reaches its end,
        // where the next page is requested.
        list.layout(0, 0, 1000, 300);
        list.scrollBy(0, 10000);
        until("second page", () -> history.transactions.size() == 12);
    }

    @Test
    public void withdrawalInRangeIsRecordedAndOutsideRefused() {
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        // 0 and 500001 lie just outside the accepted range of 1 to 500000, and each is refused
        // with its own toast.
        type(withdraw, R.id.edt_amount, "0");
        click(withdraw, R.id.btn_withdraw);
        assertEquals("Withdraw amount should be 1 or more.", toast());
        type(withdraw, R.id.edt_amount, "500001");
        click(withdraw, R.id.btn_withdraw);
        assertEquals("You can withdraw amount up to 500000", toast());
        type(withdraw, R.id.edt_amount, "50");
        click(withdraw, R.id.btn_withdraw);
        // 50 is inside the range, so the screen finishes once the withdrawal completes.
        until("withdrawal done", withdraw::isFinishing);
        JsonObject doctor = backend.store.byId("doctors", 1);
        // The balance drops from 120 to 70.
        assertEquals(70.0, doctor.getAsJsonObject("wallet").get("balance").getAsDouble(), 0.001);
        boolean recorded = false;
        // Any transaction with action cashout and 50 coins counts. coins is compared as a string,
        // as the store holds it.
        for (JsonElement t : backend.store.table("wallet_transactions")) {
            recorded |= t.getAsJsonObject().get("action").getAsString().equals("cashout") && t.getAsJsonObject().get("coins").getAsString().equals("50");
        }
        assertTrue(recorded);
    }
}
