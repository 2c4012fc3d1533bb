/*
 * Covers lab orders of consultation 1. A seeded order's result files are opened through the
 * order's screen and checked as files on disk. An order with no results shows the lab's message,
 * and a new investigation is ordered through the add screens and read back from the server.
 * Screens are chained by building each activity from the intent the previous one started, and
 * results are handed back with receiveResult. The order helper edits the row that
 * ConsultationTabsTest.order adds, so it must run before any screen opens.
 */
package com.ixrevio.doctorsapp.ui.consultationDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.AppTesting.nextStarted;
import static testing.AppTesting.until;

import backend.BackendServer;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.labs.LabListFragment;
import app.laboratory.search.LaboratorySearchSheet;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.ImageZoomActivity;
import com.ixrevio.doctorsapp.ui.PDFViewActivity;
import com.ixrevio.doctorsapp.ui.consultationDetail.lab.addNewInvestigation.AddNewInvestigationActivity;
import com.ixrevio.doctorsapp.ui.consultationDetail.lab.addNewInvestigation.AddNewInvestigationItemActivity;
import com.ixrevio.doctorsapp.ui.labOrder.LabOrderDetailActivity;

import consultation.listeners.ConsultationUiState;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import testing.AppTesting;
import testing.ConsultationSteps;

@RunWith(RobolectricTestRunner.class)
public class LabOrderTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = ConsultationSteps.startBackend();
        AppTesting.signIn("doctor@example.com", "secret123");
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Lab order L-1 of consultation 1, paid, with the lab's key and the given result files. */
    static void order(JsonArray results) {
        ConsultationTabsTest.order("lab_orders", "L-1");
        // The row just added is fetched back by its unique_id and changed in place in the store.
        JsonObject o = ConsultationSteps.store.find("lab_orders", "unique_id", "L-1");
        o.addProperty("lab_results_api_key", "k-1");
        o.addProperty("payment_status", 1);
        // Any result file makes the status complete, while an empty array leaves it
        // sample-collected, which the not-ready test relies on.
        o.addProperty("results_status", results.size() > 0 ? "complete" : "sample-collected");
        o.addProperty("has_results", true);
        o.add("lab_results", results);
    }

    /** The lab order's screen, opened from the consultation's labs tab. */
    static LabOrderDetailActivity openOrder() {
        LabListFragment labs = ConsultationTabsTest.tab("LAB", LabListFragment.class);
        // Only the one seeded order is expected; its row is laid out, pressed, and the detail
        // screen is built from the intent that press started.
        until("the lab order", () -> labs.adapter.getItemCount() == 1);
        RecyclerView rv = labs.requireView().findViewById(R.id.rv);
        ConsultationDetailTest.lay(rv);
        rv.getChildAt(0).performClick();
        return Robolectric.buildActivity(LabOrderDetailActivity.class, nextStarted(labs.requireActivity())).setup().get();
    }

    /** The order's screen with this one result file; its row pressed, the screen that opens the downloaded file. */
    static Intent openResult(String filename, String name, String type) {
        JsonObject file = new JsonObject();
        file.addProperty("filename", filename);
        // The saved file is named after name plus an extension, so Complete blood count with a PDF
        // becomes Complete blood count.pdf.
        file.addProperty("name", name);
        file.addProperty("original_name", filename);
        file.addProperty("type", type);
        JsonArray results = new JsonArray();
        results.add(file);
        order(results);
        LabOrderDetailActivity detail = openOrder();
        // The status title must read as available before the file list is checked.
        assertEquals(detail.getString(R.string.result_available), detail.binding.tvResultStatusTitle.getText().toString());
        until("the result files", () -> detail.resultAdapter.getItemCount() == 1);
        ConsultationDetailTest.lay(detail.binding.rvResults);
        detail.binding.rvResults.getChildAt(0).performClick();
        // The viewer the press started, with file_path pointing at the downloaded copy.
        return nextStarted(detail);
    }

    /** J51: a result file of a lab order is downloaded from the lab's host and opens in the PDF viewer. */
    @Test
    public void aLabResultFileIsDownloadedAndOpened() throws Exception {
        Intent open = openResult("cbc-2024.pdf", "Complete blood count", "application/pdf");
        assertEquals(PDFViewActivity.class.getName(), open.getComponent().getClassName());
        File file = new File(open.getStringExtra("file_path"));
        assertEquals("Complete blood count.pdf", file.getName());
        // ISO-8859-1 maps each byte to exactly one char, so the binary file can be checked for the
        // PDF signature at its start.
        assertTrue(new String(Files.readAllBytes(file.toPath()), "ISO-8859-1").startsWith("%PDF-"));
        PDFViewActivity viewer = Robolectric.buildActivity(PDFViewActivity.class, open).setup().get();
        // The viewer has parsed the file once it reports one page.
        until("the PDF read", () -> viewer.pdfView.getPageCount() == 1);
    }

    /** J51: an image result is served as the image it is and opens in the zoomable image screen. */
    @Test
    public void anImageLabResultOpensZoomable() {
        Intent open = openResult("chest-xray.png", "Chest X-ray", "image/png");
        // An image result goes to the zoom screen instead of the PDF viewer, and its file is named
        // after name plus .png.
        assertEquals(ImageZoomActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Chest X-ray.png", new File(open.getStringExtra("file_path")).getName());
        ImageZoomActivity zoom = Robolectric.buildActivity(ImageZoomActivity.class, open).setup().get();
        // Counts as shown only once a drawable is set and the view is visible.
        until("the image shown", () -> zoom.screen.zoomageView.getDrawable() != null && zoom.screen.zoomageView.getVisibility() == View.VISIBLE);
    }

    /** An order whose results the lab hasn't released lists no file and shows the lab's message. */
    @Test
    public void resultsNotReadyShowTheLabsMessage() {
        order(new JsonArray());
        LabOrderDetailActivity detail = openOrder();
        // The text comes from the lab's answer; the view must be visible and the list empty.
        until("the lab's message", () -> "The results are not ready yet.".equals(detail.binding.tvResultError.getText().toString()));
        assertEquals(View.VISIBLE, detail.binding.tvResultError.getVisibility());
        assertEquals(0, detail.resultAdapter.getItemCount());
    }

    /** J49: with the notes saved, an investigation found by search is ordered at a chosen laboratory; the server holds it and the labs tab lists it. */
    @Test
    public void investigationsAreOrderedAtAChosenLaboratory() {
        // The chief complaint and diagnosis notes are seeded first, because the notes must be
        // saved before investigations are ordered.
        ConsultationDetailTest.note(1, "chief_complaint", "Dry cough");
        ConsultationDetailTest.note(1, "diagnosis", "Acute bronchitis (J20.9)");
        PatientConsultationProfileActivity screen = ConsultationDetailTest.open(1, false);
        screen.notesFragment.requireView().findViewById(R.id.btn_save_notes).performClick();
        // Taken from the activity-scoped view model, so its isLoading flag can be polled while the
        // save runs.
        ConsultationUiState state = new ViewModelProvider(screen).get(ConsultationUiState.class);
        until("the notes saved", () -> state.isLoading);
        // Page 1 is the labs tab, as with LAB in the tabs test; smooth scrolling is off so the
        // page changes at once.
        screen.screen.viewPager.setCurrentItem(1, false);
        LabListFragment[] labs = new LabListFragment[1];
        until("the labs tab", () -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) if (f instanceof LabListFragment && f.getView() != null) labs[0] = (LabListFragment) f;
            return labs[0] != null;
        });
        labs[0].requireView().findViewById(R.id.btn_add_investigations).performClick();
        // The request is kept so the order screen's result can be handed back to the detail screen
        // at the end.
        ShadowActivity.IntentForResult orderRequest = shadowOf(screen).getNextStartedActivityForResult();
        AddNewInvestigationActivity order = Robolectric.buildActivity(AddNewInvestigationActivity.class, orderRequest.intent).setup().get();

        order.binding.ivAdd.performClick();
        ShadowActivity.IntentForResult itemRequest = shadowOf(order).getNextStartedActivityForResult();
        AddNewInvestigationItemActivity item = Robolectric.buildActivity(AddNewInvestigationItemActivity.class, itemRequest.intent).setup().get();
        // The item screen first loads a page of 10 investigations; the search then narrows the
        // list to a single match.
        until("the first page of investigations", () -> item.adapter.items.size() == 10);
        item.binding.specialtyDropdown.performClick();
        // The search box lives in the dropdown's dialog and is filled with glucose.
        PrescriptionTest.search(ShadowDialog.getLatestDialog().findViewById(R.id.etSearch), "glucose");
        until("the search's answer", () -> item.adapter.items.size() == 1);
        RecyclerView found = ShadowDialog.getLatestDialog().findViewById(R.id.rcvDrug);
        ConsultationDetailTest.lay(found);
        found.getChildAt(0).performClick();
        assertEquals("Blood glucose (fasting)", item.binding.specialtyDropdown.getText().toString());
        item.binding.inputField.setText("Fasting 8 hours");
        item.binding.submitButton.performClick();
        // The item screen's result code and intent are handed to the order screen by hand, because
        // each activity here is built on its own; only then does the investigation appear in the
        // list.
        shadowOf(order).receiveResult(itemRequest.intent, shadowOf(item).getResultCode(), shadowOf(item).getResultIntent());
        until("the investigation listed", () -> order.adapter.items.size() == 1 && order.binding.btnSubmit.getVisibility() == View.VISIBLE);

        order.binding.edtLaboratory.performClick();
        LaboratorySearchSheet sheet = (LaboratorySearchSheet) ShadowDialog.getLatestDialog();
        // Three laboratories load, and position 1 is the one the order must name.
        until("the laboratories", () -> sheet.laboratories.size() == 3);
        RecyclerView laboratories = sheet.findViewById(R.id.rv_investigation);
        ConsultationDetailTest.lay(laboratories);
        laboratories.getChildAt(1).performClick();
        assertEquals("City Diagnostics", order.binding.labText.getText().toString());
        order.binding.btnSubmit.performClick();
        // The order screen finishing means the order has been sent.
        until("the order sent back", order::isFinishing);

        // The server now holds the order with the picked laboratory's name and id, and with
        // investigation 2 carrying the typed details.
        JsonObject held = ConsultationSteps.store.find("lab_orders", "consultation_id", "1");
        assertEquals("City Diagnostics", held.getAsJsonObject("laboratory").get("name").getAsString());
        assertEquals("city-diagnostics", held.getAsJsonObject("laboratory").get("id").getAsString());
        JsonObject test = held.getAsJsonArray("lab").get(0).getAsJsonObject();
        assertEquals(2, test.get("id").getAsInt());
        assertEquals("Fasting 8 hours", test.get("additional_details").getAsString());
        // Passing the order screen's result back to the detail screen makes the labs tab list the
        // order under the unique_id the server gave it.
        shadowOf(screen).receiveResult(orderRequest.intent, shadowOf(order).getResultCode(), shadowOf(order).getResultIntent());
        until("the order listed", () -> labs[0].adapter.getItemCount() == 1);
        assertEquals(held.get("unique_id").getAsString(), labs[0].adapter.getCurrentList().get(0).getUniqueId());
    }

    /** Adding an investigation without picking one asks for it and adds nothing. */
    @Test
    public void anInvestigationMustBePickedBeforeItIsAdded() {
        // Built with no investigation picked; only the details field is filled before submitting.
        AddNewInvestigationItemActivity item = Robolectric.buildActivity(AddNewInvestigationItemActivity.class).setup().get();
        item.binding.inputField.setText("Fasting 8 hours");
        item.binding.submitButton.performClick();
        until("the request to pick one", () -> item.getString(R.string.please_enter_investigation).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // The screen stays open after the toast, so nothing is returned to a caller.
        assertTrue(!item.isFinishing());
    }
}
