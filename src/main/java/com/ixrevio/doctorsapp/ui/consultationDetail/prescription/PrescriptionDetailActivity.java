/*
 * Opens one prescription from the intent extras, binds it to the layout, then downloads its file
 * into a cache path built from the consultation id. onCreate reads the Parcelable extra with the
 * typed getter on API 33 and later, or the untyped one before that. When the extra is absent it
 * shows a toast and stops. The attachment and fileName fields are filled before the runnables and
 * the download listener are created, and each of those receives this activity.
 */
package com.ixrevio.doctorsapp.ui.consultationDetail.prescription;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.appcompat.app.ActionBar;

import com.downloader.request.DownloadRequest;
import com.downloader.request.DownloadRequestBuilder;
import com.ixrevio.doctorsapp.entities.consultationDetails.Prescription;

import app.binding.ActivityPrescriptionBinding;
import app.common.MediaStorageUtils;
import app.common.UtilsKt;
import app.imagezoom.BaseActivity;
import app.prescription.ui.PrescriptionDownloadListener;
import app.prescription.ui.PrescriptionRunnable;
import app.prescription.ui.PrescriptionVisibilityRunnable;

/**
 * Shows one prescription passed in the "model" extra: its date and id, and its PDF, downloaded into
 * the consultation's cache directory (fileName) under the attachment name.
 */
public final class PrescriptionDetailActivity extends BaseActivity {
    public static final int DEFAULT_FLAGS = 0;
    public ActivityPrescriptionBinding screen;
    /**
     * Empty until onCreate sets it; a null attachment name on the prescription is stored as an
     * empty string, never null.
     */
    public String attachment = "";
    public String fileName = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screen = ActivityPrescriptionBinding.inflate(getLayoutInflater());
        setContentView(screen.getRoot());
        setSupportActionBar(screen.toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        Bundle extras = getIntentExtras();
        // Android 13 (API 33) adds the typed getParcelable overload and deprecates the untyped
        // one. Either call returns null when the "model" key is missing, and the check below
        // handles that.
        Prescription prescription = (Prescription) (Build.VERSION.SDK_INT >= 33
                ? (Parcelable) extras.getParcelable("model", Prescription.class) : extras.getParcelable("model"));
        if (prescription == null) {
            UtilsKt.showActivityToast(this, "Invalid data");
            finish();
            // finish() does not end this method, so the return is needed to skip binding and
            // downloading with no prescription.
            return;
        }
        screen.setPrescription(prescription);
        String name = prescription.getAttachment();
        attachment = name == null ? "" : name;
        fileName = MediaStorageUtils.buildPrescriptionCachePath(this, String.valueOf(prescription.getConsultationId()));
        // post() queues each runnable on the main thread, so it runs after onCreate returns and
        // the views are attached.
        screen.progressBar.post(new PrescriptionRunnable(this, 0));
        screen.cardView.post(new PrescriptionVisibilityRunnable(this, 0));
        new DownloadRequest(new DownloadRequestBuilder(prescription.getFileLink(), fileName, attachment))
                .start(new PrescriptionDownloadListener(this));
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Routes the toolbar's up arrow through the back dispatcher, so any registered back
        // callbacks run as they would for system back. Returning true marks the event handled.
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }
}
