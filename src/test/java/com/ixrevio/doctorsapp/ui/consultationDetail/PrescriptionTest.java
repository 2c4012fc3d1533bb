package com.ixrevio.doctorsapp.ui.consultationDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.AppTesting.nextStarted;
import static testing.AppTesting.until;

import backend.BackendServer;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppConfig;
import app.prescription.ui.PrescriptionListFragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.consultationDetail.prescription.PrescriptionDetailActivity;
import com.ixrevio.doctorsapp.ui.consultationDetail.prescription.addNewPrescriptions.AddNewMedicineActivity;
import com.ixrevio.doctorsapp.ui.consultationDetail.prescription.addNewPrescriptions.AddNewPrescriptionActivity;

import consultation.listeners.ConsultationUiState;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import testing.AppTesting;
import testing.ConsultationSteps;

@RunWith(RobolectricTestRunner.class)
public class PrescriptionTest {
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

    /** The prescriptions tab of the consultation's screen, once it shows. */
    static PrescriptionListFragment prescriptions(PatientConsultationProfileActivity screen) {
        until("the consultation's detail", () -> screen.consultationDetail != null);
        screen.screen.viewPager.setCurrentItem(2, false);
        Fragment[] found = new Fragment[1];
        until("the prescriptions tab", () -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) if (f instanceof PrescriptionListFragment && f.getView() != null) found[0] = f;
            return found[0] != null;
        });
        return (PrescriptionListFragment) found[0];
    }

    /** J46: a prescription of the consultation opens on its own screen with its PDF, which opens in a PDF viewer. */
    @Test
    public void aPrescriptionOpensWithItsDownloadedPdf() throws Exception {
        ConsultationTabsTest.order("prescriptions", "P-1");
        JsonObject p = ConsultationSteps.store.find("prescriptions", "unique_id", "P-1");
        JsonArray drugs = new JsonArray();
        JsonObject drug = new JsonObject();
        drug.addProperty("drug", "Amoxicillin");
        drugs.add(drug);
        p.add("drug", drugs);
        p.addProperty("attachment", "P-1.pdf");
        p.addProperty("file_link", "http://127.0.0.1:8080/prescriptions/P-1.pdf");
        ComponentName viewer = new ComponentName("com.example.pdf", "com.example.pdf.ViewerActivity");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(viewer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("content");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(viewer, filter);

        PrescriptionListFragment list = ConsultationTabsTest.tab("PRESCRIPTION", PrescriptionListFragment.class);
        until("the prescription", () -> list.adapter.getItemCount() == 1);
        RecyclerView rv = list.requireView().findViewById(R.id.rv);
        ConsultationDetailTest.lay(rv);
        rv.getChildAt(0).performClick();
        PrescriptionDetailActivity detail = Robolectric.buildActivity(PrescriptionDetailActivity.class, nextStarted(list.requireActivity())).setup().get();
        until("the PDF shown", () -> detail.screen.cardView.getVisibility() == View.VISIBLE && detail.screen.pdfView.getPageCount() == 1);
        File file = new File(detail.fileName, "P-1.pdf");
        assertTrue(new String(Files.readAllBytes(file.toPath()), "ISO-8859-1").contains("Prescription P-1: Amoxicillin"));

        detail.screen.pdfView.performClick();
        Intent open = nextStarted(detail);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("content://com.ixrevio.doctorsapp.fileprovider/cache/Documents/Acmehealth/Prescription/1/P-1.pdf", open.getData().toString());
    }

    /** Sets the text of the view and lets its debounced search run. */
    static void search(TextView field, String text) {
        // The field's search starts listening once the main looper runs.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        field.setText(text);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** The row of the open bottom sheet's list at the position, laid out. */
    static View sheetRow(int position) {
        RecyclerView rv = ShadowDialog.getLatestDialog().findViewById(R.id.rcvDrug);
        ConsultationDetailTest.lay(rv);
        return rv.getChildAt(position).findViewById(R.id.tvPrescription);
    }

    /** The prescription list of consultation 1, opened from its prescriptions tab once its notes are saved. */
    static AddNewPrescriptionActivity prescriptionList() {
        ConsultationDetailTest.note(1, "chief_complaint", "Dry cough");
        ConsultationDetailTest.note(1, "diagnosis", "Acute bronchitis (J20.9)");
        return prescriptionList(ConsultationDetailTest.open(1, false));
    }

    /** The prescription list opened from the consultation screen's prescriptions tab once its notes are saved on their tab. */
    static AddNewPrescriptionActivity prescriptionList(PatientConsultationProfileActivity screen) {
        until("the consultation's detail", () -> screen.consultationDetail != null);
        screen.screen.viewPager.setCurrentItem(0, false);
        until("the notes", () -> screen.notesFragment.getView() != null);
        screen.notesFragment.requireView().findViewById(R.id.btn_save_notes).performClick();
        ConsultationUiState state = new ViewModelProvider(screen).get(ConsultationUiState.class);
        until("the notes saved", () -> state.hasError);
        prescriptions(screen).requireView().findViewById(R.id.open_in_web).performClick();
        return Robolectric.buildActivity(AddNewPrescriptionActivity.class, nextStarted(screen)).setup().get();
    }

    /** Add on the list opens the medicine form; the list gets what the filled form returned. */
    static void addAgain(AddNewPrescriptionActivity list, AddNewMedicineActivity filled) {
        list.screen.ivBack.performClick();
        ShadowActivity.IntentForResult request = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(AddNewMedicineActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        shadowOf(list).receiveResult(request.intent, shadowOf(filled).getResultCode(), shadowOf(filled).getResultIntent());
    }

    /** J47: with the notes saved, a medicine picked by drug search, form and dosage is prescribed (added twice, one row removed by its icon); the server holds it and the list shows it under its Prescribe button. Two medicines left by Back and OK are gone when Add prescription opens again. */
    @Test
    public void aPrescribedMedicineIsHeldByTheServerAndListed() {
        AddNewPrescriptionActivity left = prescriptionList();

        left.screen.ivBack.performClick();
        ShadowActivity.IntentForResult request = shadowOf(left).getNextStartedActivityForResult();
        // The medicine form is also the list's last started screen; the next one is the consultation.
        assertEquals(AddNewMedicineActivity.class.getName(), shadowOf(left).getNextStartedActivity().getComponent().getClassName());
        AddNewMedicineActivity form = Robolectric.buildActivity(AddNewMedicineActivity.class, request.intent).setup().get();
        until("the drugs, forms and dosages", () -> form.allDrugs.size() == 10 && form.dosageList.size() == 4);
        form.screen.drugField.performClick();
        search(ShadowDialog.getLatestDialog().findViewById(R.id.etSearch), "amox");
        until("the drug search", () -> form.drugs.size() == 1);
        sheetRow(0).performClick();
        form.screen.typeField.getOnItemClickListener().onItemClick(null, null, 0, 0);
        form.screen.dosageField.performClick();
        sheetRow(1).performClick();
        form.screen.remarksField.setText("10");
        form.screen.investigationField.setText("5 days");
        form.screen.noteField.setText("After meals");
        form.screen.submitButton.performClick();
        shadowOf(left).receiveResult(request.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        addAgain(left, form);
        until("two medicines listed", () -> left.adapter.getItemCount() == 2);
        // Back asks to remove them; OK closes the list and opens the consultation on its prescriptions tab,
        // from where Add prescription opens on an empty list.
        left.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        left.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(left.getString(R.string.remove_prescriptions), ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        PatientConsultationProfileActivity consultation = Robolectric.buildActivity(PatientConsultationProfileActivity.class, nextStarted(left)).setup().get();
        assertTrue(left.isFinishing());
        until("the consultation's detail", () -> consultation.consultationDetail != null);
        assertEquals(2, consultation.screen.viewPager.getCurrentItem());
        AddNewPrescriptionActivity list = prescriptionList(consultation);
        assertEquals(0, list.adapter.getItemCount());
        assertEquals(View.VISIBLE, list.screen.includedLayout.noDataContainer.getVisibility());

        addAgain(list, form);
        addAgain(list, form);
        until("the medicine listed twice", () -> list.adapter.getItemCount() == 2);
        // The second row's remove icon, pressed and confirmed, takes the row away.
        ConsultationDetailTest.lay(list.screen.rvList);
        View remove = list.screen.rvList.getChildAt(1).findViewById(R.id.ivRemoveMedicine);
        assertTrue(remove.getWidth() > 0 && remove.getHeight() > 0);
        remove.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        until("the medicine listed", () -> list.adapter.getItemCount() == 1 && list.screen.button.getVisibility() == View.VISIBLE);

        list.screen.button.performClick();
        PatientConsultationProfileActivity again = Robolectric.buildActivity(PatientConsultationProfileActivity.class, nextStarted(list)).setup().get();
        assertEquals(1, ConsultationSteps.store.table("prescriptions").size());
        JsonObject held = ConsultationSteps.store.table("prescriptions").get(0).getAsJsonObject();
        JsonObject medicine = held.getAsJsonArray("drug").get(0).getAsJsonObject();
        assertEquals("Amoxicillin", medicine.get("drug").getAsString());
        assertEquals("Tablet", medicine.get("form_name").getAsString());
        assertEquals("1", medicine.get("form").getAsString());
        assertEquals("2", medicine.get("dosage").getAsString());
        assertEquals("After meals", medicine.get("additional_details").getAsString());
        assertEquals(1, held.get("consultation_id").getAsInt());
        assertEquals(1, held.get("doctor_id").getAsInt());
        assertTrue(AppConfig.medicineList.isEmpty());
        PrescriptionListFragment shown = prescriptions(again);
        until("the prescription listed", () -> shown.adapter.getItemCount() == 1);
        assertEquals(held.get("unique_id").getAsString(), shown.adapter.getCurrentList().get(0).getUniqueId());
        assertEquals(again.getString(R.string.prescribe_a_medicine), ((TextView) shown.requireView().findViewById(R.id.open_in_web)).getText().toString());
    }

    /** Prescribing is refused with a message until the chief complaint and diagnosis notes are saved. */
    @Test
    public void prescribingNeedsTheNotesSavedFirst() {
        PatientConsultationProfileActivity screen = ConsultationDetailTest.open(1, false);
        prescriptions(screen).requireView().findViewById(R.id.open_in_web).performClick();
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.error_fill_cc_and_dia_in_notes),
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /** Scrolls the list to its last row and lets it settle. */
    static void scrollToEnd(RecyclerView rv) {
        rv.smoothScrollToPosition(rv.getAdapter().getItemCount() - 1);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
    }

    /** J47: scrolling the drug sheet to its end loads the next page of drugs, then the one after; opened again, it pages from page 2. */
    @Test
    public void scrollingTheDrugSheetLoadsTheNextPages() {
        // The sheet's search waits half a second for the typing to settle; these drags come sooner, so that
        // wait is held still rather than left to race them.
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setComputationSchedulerHandler(s -> new io.reactivex.rxjava3.schedulers.TestScheduler());
        try {
            dragTheDrugSheetToItsLastPages();
        } finally {
            io.reactivex.rxjava3.plugins.RxJavaPlugins.reset();
        }
    }

    private void dragTheDrugSheetToItsLastPages() {
        AddNewPrescriptionActivity list = prescriptionList();
        list.screen.ivBack.performClick();
        AddNewMedicineActivity form = Robolectric.buildActivity(AddNewMedicineActivity.class, shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
        until("the drugs, forms and dosages", () -> form.allDrugs.size() == 10 && form.dosageList.size() == 4);
        form.screen.drugField.performClick();
        search(ShadowDialog.getLatestDialog().findViewById(R.id.etSearch), "");
        until("the first page", () -> form.drugs.size() == 10 && !form.isLoading);
        RecyclerView rv = ShadowDialog.getLatestDialog().findViewById(R.id.rcvDrug);

        scrollToEnd(rv);
        until("the second page", () -> form.drugs.size() == 20 && !form.isPaginating);
        scrollToEnd(rv);
        until("the third page", () -> form.drugs.size() == 25 && !form.isPaginating);
        assertEquals("Simvastatin", form.drugs.get(24).getDrug());

        // Closed and opened again, the sheet shows the first page, and the next drag brings page 2.
        ShadowDialog.getLatestDialog().findViewById(com.google.android.material.R.id.touch_outside).performClick();
        form.screen.drugField.performClick();
        RecyclerView again = ShadowDialog.getLatestDialog().findViewById(R.id.rcvDrug);
        until("the first page again", () -> again.getAdapter().getItemCount() == 10);
        scrollToEnd(again);
        until("the second page again", () -> again.getAdapter().getItemCount() == 20 && !form.isPaginating);
        assertEquals("Loratadine", form.drugs.get(10).getDrug());
    }
}
