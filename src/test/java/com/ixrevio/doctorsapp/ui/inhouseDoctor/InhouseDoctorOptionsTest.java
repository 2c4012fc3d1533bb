/*
 * Tests the in-house doctor dashboard against a backend started through InhouseSteps: it checks
 * the counts shown and the claim-call button, whose click must change its label, show the claiming
 * doctor as on call and write that doctor into the store's on_call table.
 */
package com.ixrevio.doctorsapp.ui.inhouseDoctor;

import static org.junit.Assert.assertEquals;
import static testing.AppTesting.until;

import backend.BackendServer;

import android.view.View;

import app.binding.DashboardBindingImpl;

import com.ixrevio.doctorsapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.InhouseSteps;
import testing.AppTesting;

@RunWith(RobolectricTestRunner.class)
public class InhouseDoctorOptionsTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = InhouseSteps.startBackend();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** J83, J84: the dashboard counts the server's records; claiming the slot makes me the doctor on call. */
    @Test
    public void dashboardCountsAndClaimingTheSlot() {
        InhouseDoctorOptionsActivity dashboard = InhouseSteps.dashboard();
        // Cast to DashboardBindingImpl so that its mboundView4 and mboundView6 fields, which hold
        // the two counts, can be read.
        DashboardBindingImpl screen = (DashboardBindingImpl) dashboard.binding;
        until("the doctor on call shown", () -> screen.clOnCallContainer.getVisibility() == View.VISIBLE);
        // Each count is compared with the number of matching records in the store, two of each.
        assertEquals("2", screen.mboundView4.getText().toString());
        assertEquals("2", screen.mboundView6.getText().toString());
        assertEquals(dashboard.getString(R.string.claim_call), screen.btnClaimCall.getText().toString());

        screen.btnClaimCall.performClick();
        // The button's label switches from claim_call to on_call once the claim succeeds.
        until("the slot claimed", () -> dashboard.getString(R.string.on_call).equals(screen.btnClaimCall.getText().toString()));
        assertEquals("Dr. Chloe Bernard", screen.tvOnCallName.getText().toString());
        // The first on_call row must now name doctor 3, the signed-in in-house doctor.
        assertEquals(3, InhouseSteps.store.table("on_call").get(0).getAsJsonObject().get("doctor_id").getAsInt());
    }
}
