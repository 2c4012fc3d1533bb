/*
 * Robolectric tests of the lab draft list and its detail screen, each run against a fresh local
 * backend. draftWithAnInvestigation adds one test name to draft 2 and opens the list from the
 * dashboard. It then taps the second row, builds the detail activity from the started intent and
 * answers its picker with an investigation. The two approval tests go on from that shared state:
 * they choose a laboratory, or tick the any-lab box, in the search sheet and approve, then read
 * the draft's status and laboratory_order from InhouseSteps.store. filtersListWhatTheyName drives
 * the filter menu through filter and checks the counts it leaves.
 */
package com.ixrevio.doctorsapp.ui.inhouseDoctor.normeLio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.AppTesting.until;

import backend.BackendServer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.laboratory.search.LaboratorySearchSheet;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.consultationDetail.lab.addNewInvestigation.model.GetInvestigationDataModel;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.InhouseDoctorOptionsActivity;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.normeLio.allNormeLio.AllNormeLioActivity;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.normeLio.detailSeldaRio.DetailSeldaRioActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testing.AppTesting;
import testing.InhouseSteps;

@RunWith(RobolectricTestRunner.class)
public class LabDraftsTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = InhouseSteps.startBackend();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** J88/J49: the drafts listed; one draft's detail, with an investigation added and a laboratory chosen from the titled sheet, is approved at that laboratory. */
    @Test
    public void draftApprovedAtAChosenLaboratory() {
        DetailSeldaRioActivity detail = draftWithAnInvestigation();
        detail.findViewById(R.id.lab_name).performClick();
        // The sheet opened by tapping the lab field is taken as the latest dialog.
        LaboratorySearchSheet sheet = (LaboratorySearchSheet) ShadowDialog.getLatestDialog();
        until("the laboratories listed", () -> sheet.adapter.getItemCount() > 0);
        // The sheet's title stands above the laboratories, and no "No data" with them.
        assertFalse(sheet.findViewById(R.id.tvNoDataMessage1).isShown());
        // Comparing the title's bottom with the list's top checks the order of the layout, not
        // only that both views exist.
        assertTrue(sheet.findViewById(R.id.txtTitle).getBottom() <= sheet.findViewById(R.id.rv_investigation).getTop());
        InhouseSteps.row((RecyclerView) sheet.findViewById(R.id.rv_investigation), 0).performClick();
        // Tapping the first laboratory row sets selectedLaboratory on the detail screen; its name
        // is compared with the stored order below.
        until("the laboratory chosen", () -> detail.selectedLaboratory != null);

        detail.findViewById(R.id.btn_approve_lab_order).performClick();
        JsonObject draft = InhouseSteps.store.byId("lab_drafts", 2);
        until("the draft approved", () -> draft.get("status").getAsInt() == 2);
        JsonObject order = draft.getAsJsonObject("laboratory_order");
        assertEquals(detail.selectedLaboratory.getName(), order.getAsJsonObject("laboratory").get("name").getAsString());
        // Investigation id 4 is the one returned through the picker result in
        // draftWithAnInvestigation.
        assertEquals(4, order.getAsJsonArray("lab").get(0).getAsJsonObject().get("id").getAsInt());
    }

    /** J88: the sheet's "any lab" box checked, the lab field reads so and the draft is approved with no laboratory named; the doctor is told it was sent. */
    @Test
    public void draftApprovedForAnyLaboratory() {
        DetailSeldaRioActivity detail = draftWithAnInvestigation();
        detail.findViewById(R.id.lab_name).performClick();
        LaboratorySearchSheet sheet = (LaboratorySearchSheet) ShadowDialog.getLatestDialog();
        // Checking the box on its own must close the sheet and fill the lab field, without any
        // laboratory row being tapped.
        sheet.findViewById(R.id.cb_any_lab).performClick();
        assertFalse(sheet.isShowing());
        assertEquals(detail.getString(R.string.allow_ixrevio_to_choose_lab_or_any_labs), detail.<TextView>findViewById(R.id.lab_name).getText().toString());

        detail.findViewById(R.id.btn_approve_lab_order).performClick();
        // The doctor reads that the order was sent; once acknowledged, Approve is gone and one approval is held.
        until("the sent message", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog sent = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Lab order sent to the laboratory.", sent.<TextView>findViewById(android.R.id.message).getText().toString());
        sent.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        until("Approve gone", () -> detail.findViewById(R.id.btn_approve_lab_order).getVisibility() == View.GONE);
        // Exactly one patient_labs row must exist after the approval and the acknowledged message.
        assertEquals(1, InhouseSteps.store.table("patient_labs").size());
        JsonObject draft = InhouseSteps.store.byId("lab_drafts", 2);
        until("the draft approved", () -> draft.get("status").getAsInt() == 2);
        JsonObject order = draft.getAsJsonObject("laboratory_order");
        // The laboratory key is present but holds JSON null, so the order names no laboratory.
        assertEquals(JsonNull.INSTANCE, order.get("laboratory"));
        assertEquals(4, order.getAsJsonArray("lab").get(0).getAsJsonObject().get("id").getAsInt());
    }

    /** The second draft (one test, TSH) listed and opened, with an investigation added through the picker screen. */
    private static DetailSeldaRioActivity draftWithAnInvestigation() {
        // Gives draft 2 a laboratory array holding TSH before the list loads, so its row shows
        // that test under rv_lab_tests.
        JsonArray tests = new JsonArray();
        tests.add("TSH");
        InhouseSteps.store.byId("lab_drafts", 2).add("laboratory", tests);
        InhouseDoctorOptionsActivity dashboard = InhouseSteps.dashboard();
        AllNormeLioActivity labs = InhouseSteps.open(dashboard, dashboard.findViewById(R.id.cv_lab_draft), AllNormeLioActivity.class);
        // The drafts fragment of the first tab; its adapter, normeLio list and isLoading flag are
        // polled in these tests.
        wg.NormeLioFragment drafts = labs.firstTabFragment.list;
        until("two drafts listed", () -> drafts.adapter.getItemCount() == 2);

        // Row index 1 is the second of the two drafts, the one that was given TSH above.
        View row = InhouseSteps.row((RecyclerView) drafts.getView().findViewById(R.id.rv), 1);
        assertEquals("TSH", ((TextView) InhouseSteps.row(row.findViewById(R.id.rv_lab_tests), 0)).getText().toString());
        row.performClick();
        Intent next = AppTesting.nextStarted(labs);
        // Robolectric only records the started intent, so the detail activity is built by hand
        // from that intent.
        DetailSeldaRioActivity detail = Robolectric.buildActivity(DetailSeldaRioActivity.class, next).setup().get();
        until("the draft shown", () -> "Maria Lopez".equals(detail.<TextView>findViewById(R.id.tv_patient_name).getText().toString()));

        detail.findViewById(R.id.fab_add_lab).performClick();
        // The add button starts the picker for a result; receiveResult answers it with RESULT_OK
        // and a model with id 4, and that id is checked after approval.
        Intent picker = shadowOf(detail).getNextStartedActivityForResult().intent;
        shadowOf(detail).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("lab", new GetInvestigationDataModel(4, "Thyroid panel", "")));
        RecyclerView investigations = detail.findViewById(R.id.rv_labs);
        until("the investigation drawn", () -> investigations.getChildCount() == 1);
        return detail;
    }

    /** Picks an item of the filter button's menu as a person taps it in the shown list. */
    private static void filter(AllNormeLioActivity labs, int item) {
        // The menu must be open before AppTesting.choose is called with the item id.
        labs.findViewById(R.id.btn_filter).performClick();
        AppTesting.choose(item);
    }

    /** J88: "Pending" lists only the submitted drafts, under a tag that names it; "All" lists every draft once. */
    @Test
    public void filtersListWhatTheyName() throws Exception {
        // Draft 1 gets status 2 and payment_status 1, so only the other draft should still match
        // Pending.
        JsonObject paid = InhouseSteps.store.byId("lab_drafts", 1);
        paid.addProperty("status", 2);
        paid.addProperty("payment_status", 1);
        InhouseDoctorOptionsActivity dashboard = InhouseSteps.dashboard();
        AllNormeLioActivity labs = InhouseSteps.open(dashboard, dashboard.findViewById(R.id.cv_lab_draft), AllNormeLioActivity.class);
        wg.NormeLioFragment drafts = labs.firstTabFragment.list;
        until("two drafts listed", () -> drafts.adapter.getItemCount() == 2);
        filter(labs, R.id.pending);
        until("the pending draft alone", () -> drafts.adapter.getItemCount() == 1 && drafts.normeLio.get(0).getName().equals("Maria Lopez"));
        // The first row of the filter tags reads the Pending label, naming the filter in use.
        assertEquals(labs.getString(R.string.pending), ((TextView) InhouseSteps.row(labs.findViewById(R.id.rv_filter_tags), 0)).getText().toString());
        filter(labs, R.id.all);
        // Polling for at least 2 lets the poll pass as soon as the rows are back; the exact count
        // is checked only after loading has ended.
        until("both drafts again", () -> drafts.adapter.getItemCount() >= 2);
        // The half-second pause gives any later answer time to arrive, so a draft added twice
        // would show as more than 2 rows.
        Thread.sleep(500);
        until("every answer in", () -> !drafts.isLoading);
        assertEquals(2, drafts.adapter.getItemCount());
    }
}
