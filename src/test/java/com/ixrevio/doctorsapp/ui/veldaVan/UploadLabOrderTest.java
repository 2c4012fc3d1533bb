/*
 * Robolectric tests of the in-house lab order upload screen against a local backend whose
 * in-memory store the assertions read. Each test signs in, reaches VeldaVanActivity through the
 * home screen's upload button, and looks a patient up by phone. It then chooses a laboratory from
 * a search sheet, hands back an investigation as a picker result, and submits. The same submit
 * button runs the lookup first and later sends the order, so the lookup must come before the other
 * fields. InhouseSteps.store is shared state: tests seed it directly and read lab_orders and
 * patients back from it.
 */
package com.ixrevio.doctorsapp.ui.veldaVan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static testing.AppTesting.nextStarted;
import static testing.AppTesting.signIn;
import static testing.AppTesting.until;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.laboratory.search.LaboratorySearchSheet;
import app.timeline.DispatchingListener;

import backend.BackendServer;

import com.google.gson.JsonObject;
import com.hbb20.CountryCodePicker;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.consultationDetail.lab.addNewInvestigation.model.GetInvestigationDataModel;
import com.ixrevio.doctorsapp.ui.home.HomeActivity;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.InhouseDoctorOptionsActivity;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.normeLio.allNormeLio.AllNormeLioActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testing.AppTesting;
import testing.InhouseSteps;

@RunWith(RobolectricTestRunner.class)
public class UploadLabOrderTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = InhouseSteps.startBackend();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** J90: a known patient found by phone, a laboratory, an investigation and a photo of the order; the order is stored for that patient and listed among the in-house lab orders. */
    @Test
    public void labOrderUploadedForAPatientFoundByPhone() throws Exception {
        // The patient is put straight into the patients table so the lookup finds an existing
        // record. Its id 104 is what the stored order's patient_id is later checked against.
        JsonObject patient = new JsonObject();
        patient.addProperty("id", 104);
        patient.addProperty("name", "Nina Petit");
        patient.addProperty("dial_code", "+1");
        patient.addProperty("phone_number", "2015550123");
        patient.addProperty("gender", 2);
        InhouseSteps.store.table("patients").add(patient);
        VeldaVanActivity upload = openUpload();
        // The first submit only looks the number up. The wait for the name field to fill makes
        // sure the found patient is loaded before the laboratory and investigation are set.
        lookUp(upload, "2015550123");
        until("the patient found", () -> "Nina Petit".equals(text(upload, R.id.edt_patient_name)));
        chooseLaboratory(upload);
        addInvestigation(upload);
        // A row at position 0 shows that the investigation handed back by addInvestigation reached
        // the list.
        assertNotNull("the investigation's row drawn", InhouseSteps.holder(upload.findViewById(R.id.rvInvestigationList), 0));

        upload.findViewById(R.id.mcv_lab_draft).performClick();
        // Rather than tapping the popup, the menu's listener is called directly with a fake item
        // that carries the gallery id.
        new DispatchingListener(upload, 11).onMenuItemClick(new RoboMenuItem(R.id.popupGallery)); // the popup menu's gallery item
        // The gallery result points at this file in the app's cache directory. The stored
        // attachment is later compared with selectedFile's name.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "order.jpg");
        Files.write(photo.toPath(), new byte[] {(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xd9});
        // The gallery request is answered with RESULT_OK and a file Uri, as a device picker would.
        // selectedFile is set later, so the test waits for it.
        Intent picker = shadowOf(upload).getNextStartedActivityForResult().intent;
        shadowOf(upload).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        until("the photo taken", () -> upload.selectedFile != null);

        // A patient is found by now, so the same button that ran the lookup sends the order.
        upload.findViewById(R.id.btn_submit).performClick();
        until("the order stored", () -> InhouseSteps.store.table("lab_orders").size() == 1);
        JsonObject order = InhouseSteps.store.table("lab_orders").get(0).getAsJsonObject();
        assertEquals(104, order.get("patient_id").getAsInt());
        // The laboratory is compared with whatever the sheet's first row was, so the check does
        // not depend on which laboratory the seed lists first.
        assertEquals(upload.selectedLaboratory.getName(), order.getAsJsonObject("laboratory").get("name").getAsString());
        // 4 is the id of the investigation that addInvestigation hands back.
        assertEquals(4, order.getAsJsonArray("lab").get(0).getAsJsonObject().get("id").getAsInt());
        assertEquals(upload.selectedFile.getName(), order.get("attachment").getAsString());
        // Until the server replies, the latest dialog can be an earlier one. Both the AlertDialog
        // type and the message text are checked before the OK button is pressed.
        until("the server's confirmation", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && "Lab order sent.".equals(text(ShadowDialog.getLatestDialog().findViewById(android.R.id.message))));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Pressing OK on the confirmation finishes the upload screen.
        until("the screen closed", upload::isFinishing);

        // The order is then checked from the listing side: the dashboard's lab draft card opens
        // the listing screen.
        InhouseDoctorOptionsActivity dashboard = InhouseSteps.dashboard();
        AllNormeLioActivity labs = InhouseSteps.open(dashboard, dashboard.findViewById(R.id.cv_lab_draft), AllNormeLioActivity.class);
        // Index 2 is the third tab, whose fragment's list is polled below because it fills from
        // the server.
        labs.<ViewPager2>findViewById(R.id.vp).setCurrentItem(2, false);
        app.seldario.feedback.NormeLioFragment orders = labs.thirdTabFragment.list;
        until("the order among the in-house lab orders", () -> orders.adapter.getItemCount() == 1);
        assertEquals("Nina Petit", orders.adapter.getCurrentList().get(0).getName());
    }

    /** J90: without a laboratory nothing is sent; once one is chosen the order goes, and the new patient is registered. */
    @Test
    public void aLaboratoryIsNeededBeforeTheOrderIsSent() {
        VeldaVanActivity upload = openUpload();
        // No seeded patient has this number, so the lookup opens the new-patient form instead of
        // filling the name.
        lookUp(upload, "2015550177");
        until("the new patient's form", () -> upload.findViewById(R.id.ll_form).getVisibility() == View.VISIBLE);
        AppTesting.type(upload, R.id.edt_patient_name, "Hugo Blanc");
        addInvestigation(upload);
        // Without a laboratory this submit only shows the error toast. The later exact count of 1
        // confirms it stored nothing.
        upload.findViewById(R.id.btn_submit).performClick();
        until("the laboratory message", () -> upload.getString(R.string.error_select_laboratory).equals(ShadowToast.getTextOfLatestToast()));

        chooseLaboratory(upload);
        upload.findViewById(R.id.btn_submit).performClick();
        // The wait ends on any order stored; the exact check below then fails if more than one was
        // sent.
        until("the order stored", () -> InhouseSteps.store.table("lab_orders").size() > 0);
        // The new patient is registered on the server by this submission. It is found by phone,
        // and its id must match the order's patient_id.
        JsonObject registered = InhouseSteps.store.find("patients", "phone_number", "2015550177");
        assertEquals("Hugo Blanc", registered.get("name").getAsString());
        assertEquals(1, InhouseSteps.store.table("lab_orders").size());
        assertEquals(registered.get("id").getAsInt(), InhouseSteps.store.table("lab_orders").get(0).getAsJsonObject().get("patient_id").getAsInt());
    }

    /** The in-house doctor's home, and the upload screen its menu's lab order button opens. */
    private static VeldaVanActivity openUpload() {
        // The intent returned by signIn is the one used to build the home screen.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, signIn("inhouse@example.com", "secret123")).setup().get();
        home.timeLineFragment.binding.fabUploadSeldaRio.performClick();
        Intent next = nextStarted(home);
        // Started intents with no component are skipped until the explicit intent for the upload
        // screen comes up.
        while (next.getComponent() == null) {
            next = nextStarted(home); // the notification permission request
        }
        assertEquals(VeldaVanActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(VeldaVanActivity.class, next).setup().get();
    }

    private static void lookUp(VeldaVanActivity upload, String phone) {
        ((CountryCodePicker) upload.findViewById(R.id.ccp)).setCountryForPhoneCode(1);
        AppTesting.type(upload, R.id.edt_phone_number, phone);
        upload.findViewById(R.id.btn_submit).performClick();
    }

    private static void chooseLaboratory(VeldaVanActivity upload) {
        upload.findViewById(R.id.edt_laboratory).performClick();
        // The laboratory field opens the search sheet as the latest dialog. Its list fills from
        // the server, so the test waits before tapping the first row.
        LaboratorySearchSheet sheet = (LaboratorySearchSheet) ShadowDialog.getLatestDialog();
        until("the laboratories listed", () -> sheet.adapter.getItemCount() > 0);
        InhouseSteps.row((RecyclerView) sheet.findViewById(R.id.rv_investigation), 0).performClick();
        until("the laboratory chosen", () -> upload.selectedLaboratory != null);
    }

    /** The investigation the picker screen hands back. */
    private static void addInvestigation(VeldaVanActivity upload) {
        upload.findViewById(R.id.btn_add_lab_test).performClick();
        // The add button starts a picker for a result. That request is answered directly with a
        // model of id 4, so the picker screen itself never runs.
        Intent picker = shadowOf(upload).getNextStartedActivityForResult().intent;
        shadowOf(upload).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("lab", new GetInvestigationDataModel(4, "Thyroid panel", "Fasting")));
    }

    private static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    private static String text(View view) {
        // Returns null when the view is absent, so a wait keeps polling instead of throwing while
        // a dialog has no message view yet.
        return view == null ? null : ((TextView) view).getText().toString();
    }
}
