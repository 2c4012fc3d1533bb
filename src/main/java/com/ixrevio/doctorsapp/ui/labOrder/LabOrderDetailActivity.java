/*
 * Shows one laboratory order that arrives in the launching intent. onCreate reads the Laboratory
 * and starts downloading its attachment into a per-consultation cache directory. It then binds the
 * order to the layout, picks a status text, icon and colours from payment and results status, and
 * observes a LiveData of lab results when the order has any. Each result row in the adapter goes
 * to ResultDownloadHandler, which builds a download URL from the order's unique id and API key,
 * then reuses a cached file or downloads it before openResultFile picks a viewer. The handler
 * reads the laboratory field set in onCreate, so it depends on that state.
 */
package com.ixrevio.doctorsapp.ui.labOrder;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Patterns;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import kotlin.Unit;

import com.bumptech.glide.Glide;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.consultationDetails.Laboratory;
import com.ixrevio.doctorsapp.entities.labResult.LabResult;
import com.ixrevio.doctorsapp.ui.ImageZoomActivity;
import com.ixrevio.doctorsapp.ui.PDFViewActivity;

import kotlin.collections.ArraysKt;

import app.laborder.detail.DownloadCallbackAdapter;
import app.laborder.detail.LoadPdfLambda;
import app.laborder.detail.LabResultsStateLambda;
import app.laborder.detail.OpenLabResultFileLambda;
import app.laborder.detail.DownloadFailureLambda;
import app.laborder.detail.ShowDownloadErrorLambda;

import app.common.MediaStorageUtils;
import app.common.UtilsKt;

import app.binding.ActivityLabBinding;

import app.imagezoom.BaseActivity;

import labresults.LabOrderViewModel;
import labresults.LabResultAdapter;
import labresults.LoadLabResultsBlock;

import androidx.appcompat.app.ActionBar;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import kotlin.text.StringsKt;

import java.io.File;
import java.io.IOException;
import androidx.core.content.FileProvider;
import com.downloader.request.DownloadRequest;
import com.downloader.request.DownloadRequestBuilder;

public final class LabOrderDetailActivity extends BaseActivity {
    public ActivityLabBinding binding;
    public Laboratory laboratory;
    /**
     * LabOrderViewModel is created lazily on the first getValue call. The three providers run at
     * that point, not at field initialisation, so the store, factory and creation extras come from
     * the activity once it is running.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(LabOrderViewModel.class), new ViewModelStoreProvider(this), new DefaultFactoryProvider(this), new CreationExtrasProvider(this));

    /**
     * The adapter holds the download handler from construction, so every result it shows is routed
     * to ResultDownloadHandler.
     */
    public final LabResultAdapter resultAdapter = new LabResultAdapter(new ResultDownloadHandler());

    public static final int DEFAULT_CODE = 0;

    /**
     * The viewer is chosen from the MIME type. "application/pdf" goes to PDFViewActivity, and
     * "image/jpg", "image/jpeg" or "image/png" go to ImageZoomActivity; both receive the absolute
     * path as the "file_path" extra. Any other type falls back to a system VIEW intent.
     */
    public final void openResultFile(LabResult labResult, File file) {
        Intent pdfActivity = new Intent(this, PDFViewActivity.class);
        Intent imageActivity = new Intent(this, ImageZoomActivity.class);
        Intent pathIntent = null;
        String type = labResult.getType();
        if (Intrinsics.areEqual(type, "application/pdf")) {
            pathIntent = pdfActivity;
        } else if (ArraysKt.contains(new String[]{"image/jpg", "image/jpeg", "image/png"}, type)) {
            pathIntent = imageActivity;
        } else {
            Intent openFileIntent = new Intent("android.intent.action.VIEW");
            // Other types are exposed through a FileProvider content URI whose authority is the
            // package name plus ".fileprovider", so a provider must be registered under that
            // authority for getUriForFile to succeed.
            openFileIntent.setData(FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file));
            openFileIntent.addFlags(1);

            // resolveActivity returns null when no installed app handles the intent; the toast
            // then stands in for a launch that would otherwise throw.
            if (openFileIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(openFileIntent);
            } else {
                UtilsKt.showActivityToast(this, "failed to open " + file.getName());
            }

            // The early return keeps this fallback path from reaching the startActivity call
            // below, where pathIntent is still null.
            return;
        }

        startActivity(pathIntent.putExtra("file_path", file.getAbsolutePath()));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLabBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        binding.rvResults.setAdapter(resultAdapter);

        // Bind and Load data
        Bundle extras = getIntentExtras();
        // From API 33 the class-typed getParcelable overload is used and older versions use the
        // untyped one; the result is cast in both cases. A missing "model" extra gives null, and
        // the activity then closes below.
        Laboratory laboratory = (Laboratory) (Build.VERSION.SDK_INT >= 33
                ? (Parcelable) extras.getParcelable("model", Laboratory.class) : extras.getParcelable("model"));
        if (laboratory != null) {
            this.laboratory = laboratory;

            // Attachment file name, empty if missing
            String imageName = laboratory.getAttachment();
            if (imageName == null) {
                imageName = "";
            }

            // Attachments are cached per consultation id, and the same directory path is handed to
            // both the download and its success callback.
            String imageDirPath = MediaStorageUtils.buildPrescriptionCachePath(this, String.valueOf(laboratory.getConsultationId()));

            // Display loader and hide lab image
            ActivityLabBinding currentBinding = binding;
            // post queues the visibility change on the view's message queue, so it is applied
            // after the current onCreate work rather than immediately.
            currentBinding.pbLoading.post(new Runnable() {
                @Override
                public final void run() {
                    currentBinding.pbLoading.setVisibility(View.VISIBLE);
                }
            });

            ActivityLabBinding currentBinding1 = binding;
            currentBinding1.mcvLab.post(new Runnable() {
                @Override
                public final void run() {
                    currentBinding1.mcvLab.setVisibility(View.GONE);
                }
            });

            // Start loading the attachments
            String attachmentUrl = laboratory.getPdfImage();

            DownloadFailureLambda showDownloadErrorCallback = new DownloadFailureLambda(this);
            LoadPdfLambda openResultFileCallback = new LoadPdfLambda(this, imageDirPath, imageName);
            // The download takes the URL, target directory and file name. The adapter routes
            // completion to the callback that holds the same directory and name, and errors to the
            // failure callback.
            new DownloadRequest(
                    new DownloadRequestBuilder(
                            attachmentUrl,
                            imageDirPath,
                            imageName
                    )
            ).start(new DownloadCallbackAdapter(openResultFileCallback, showDownloadErrorCallback));

            binding.setLaboratory(laboratory);

            String status = "";
            String title = "";
            String desc = "";
            // These resource ids start at 0, but every branch below assigns all five before they
            // are used.
            int icon = 0;
            int color = 0;
            int bgColor = 0;

            // Payment is checked first, so an unpaid order shows pending payment whatever its
            // results status. For example, payment status 1 with "sample-collected" shows the
            // sample-collected card, while payment status 0 with "complete" still shows pending
            // payment.
            boolean isPaymentComplete = laboratory.getPaymentStatus() == 1;
            boolean isResultComplete = Intrinsics.areEqual(laboratory.getResultsStatus(), "complete");
            boolean isSampleCollected = Intrinsics.areEqual(laboratory.getResultsStatus(), "sample-collected");

            if (isPaymentComplete) {
                if (isResultComplete) {
                    status = this.getString(R.string.result_available);
                    title = this.getString(R.string.lbl_all_lab_result_available);
                    color = R.color.appColorGreenLight;
                    icon = R.drawable.ic_lab_result;
                    bgColor = R.color.appColorGreenLightAlpha10;
                } else if (isSampleCollected) {
                    status = this.getString(R.string.sample_collected);
                    title = this.getString(R.string.lbl_sample_collected);
                    color = R.color.purple;
                    icon = R.drawable.ic_lab_sample_collected;
                    bgColor = R.color.purple_alpha_10;
                } else {
                    status = this.getString(R.string.order_paid);
                    title = this.getString(R.string.desc_order_paid);
                    color = R.color.appColorGreenLight;
                    icon = R.drawable.ic_order_paid;
                    bgColor = R.color.appColorGreenLightAlpha10;
                }
            } else {
                status = this.getString(R.string.pending_payment);
                title = this.getString(R.string.desc_pending_payment);
                color = R.color.appColorYellow;
                icon = R.drawable.ic_payment_pending;
                bgColor = R.color.appColorYellowAlpha10;
            }

            binding.tvResultStatusTitle.setText(status);
            binding.tvResultStatusTitle.setTextColor(ContextCompat.getColor(this, color));

            binding.tvResultStatusDescription.setText(title);

            Glide.with(this).load(icon).into(binding.ivResultStatus);

            // The icon and its background image are both tinted with the status colour, while the
            // card behind them takes bgColor.
            ColorStateList bgColorStateList = ColorStateList.valueOf(ContextCompat.getColor(this, color));
            binding.ivResultStatus.setImageTintList(bgColorStateList);
            binding.ivResultStatusBg.setImageTintList(bgColorStateList);

            binding.cvResultStatus.setCardBackgroundColor(ContextCompat.getColor(this, bgColor));

            // Loads lab results (if any)
            if (laboratory.getHasResults()) {
                // The results section and its progress bar are made visible only when the order
                // reports results; otherwise they keep the layout's default visibility.
                binding.clResult.setVisibility(View.VISIBLE);

                String apiToken = laboratory.getLabResultsApiKey();
                String uniqueId = laboratory.getUniqueId();

                binding.pbLabResult.setVisibility(View.VISIBLE);
                // Ensures the view model is created
                LabOrderViewModel labOrderViewModel = (LabOrderViewModel) viewModel.getValue();
                // The block is wrapped as LiveData and observed with this activity as lifecycle
                // owner. Updates therefore reach LabResultsStateLambda only while the activity is
                // active, and the observer is dropped when the activity is destroyed.
                LiveData data = UtilsKt.toLiveData(new LoadLabResultsBlock(apiToken, uniqueId, null));
                data.observe(this, new ResultObserver(new LabResultsStateLambda(this)));
            }
        } else {
            // With no Laboratory there is nothing to show, so the activity reports it and closes
            // rather than keep running with a null laboratory field.
            UtilsKt.showActivityToast(this, "Invalid data");
            finish();
        }
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Up navigation goes through the back dispatcher, so registered back callbacks run just as
        // they do for the back button. Returning true marks the event as handled.
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }

    /**
     * Takes a single LabResult and returns only Unit. It reads the outer laboratory field, so it
     * must not be called before onCreate has stored a valid order.
     */
    final class ResultDownloadHandler extends Lambda<Unit> implements Function1<LabResult, Unit> {
        ResultDownloadHandler() {
            super(1);
        }

        @Override
        public final Unit invoke(LabResult result) {
            // Progress is shown first. Each branch that ends inside this method dismisses it, but
            // the download branch leaves it shown.
            UtilsKt.showActivityProgress(LabOrderDetailActivity.this);

            // The URL is the base URL resource plus a "download" path segment and the query
            // parameters unique_id, api_key and filename; Uri.Builder percent-encodes each value.
            Uri uri = Uri.parse(getString(R.string.lab_results_base_url))
                    .buildUpon()
                    .appendPath("download")
                    .appendQueryParameter("unique_id", laboratory.getUniqueId())
                    .appendQueryParameter("api_key", laboratory.getLabResultsApiKey())
                    .appendQueryParameter("filename", result.getFilename())
                    .build();

            String uriString = uri.toString();
            String fileUrl = uriString;
            String fileName;
            String filePath;
            String msg;

            // A URL that fails Android's WEB_URL pattern, for example because the base URL
            // resource is malformed, ends with the "Invalid file data." toast and no download.
            if (Patterns.WEB_URL.matcher(fileUrl).matches()) {
                String uniqueId = laboratory.getUniqueId();
                File cacheDir = getCacheDir();
                String path = cacheDir != null ? cacheDir.getAbsolutePath() : null;
                if (path == null) {
                    // sneakyThrow always throws, so the outer throw never runs. It only tells the
                    // compiler that this branch ends, which lets the IOException leave invoke
                    // without being declared.
                    throw sneakyThrow(new IOException("Failed to get Directory Access"));
                } else {
                    String separator = File.separator;
                    // Example: with cache directory <cache> and unique id A1 this yields
                    // <cache>/Documents/HealthApp/LabResult/A1, one folder per order.
                    filePath = new StringBuilder(path).append(separator).append("Documents").append(separator).append("HealthApp").append(separator).append("LabResult").append(separator).append(uniqueId).toString();
                    // The extension follows the MIME type, so a result named CBC of type
                    // "image/jpg" becomes CBC.jpg. Any other type leaves the name empty and leads
                    // to the "Unknown file type." toast.
                    switch (result.getType()) {
                        case "image/jpeg":
                        case "image/jpg":
                            fileName = new StringBuilder().append(result.getName()).append(".jpg").toString();
                            break;
                        case "image/png":
                            fileName = new StringBuilder().append(result.getName()).append(".png").toString();
                            break;
                        case "application/pdf":
                            fileName = new StringBuilder().append(result.getName()).append(".pdf").toString();
                            break;
                        default:
                            fileName = "";
                    }

                    if (!StringsKt.isBlank(fileName)) {
                        File file = new File(filePath, fileName);
                        // A file that already exists at this path is opened at once without
                        // another download, so a result fetched earlier is served from the cache.
                        if (file.exists()) {
                            UtilsKt.dismissActivityProgress(LabOrderDetailActivity.this);
                            openResultFile(result, file);
                        } else {
                            // Otherwise the file is downloaded to the same path, and the success
                            // callback receives this result together with the target File.
                            new DownloadRequest(
                                    new DownloadRequestBuilder(fileUrl, filePath, fileName)
                            ).start(
                                    new DownloadCallbackAdapter(
                                            new OpenLabResultFileLambda(
                                                    LabOrderDetailActivity.this,
                                                    result,
                                                    file
                                            ),
                                            new ShowDownloadErrorLambda(LabOrderDetailActivity.this)
                                    )
                            );
                        }
                    } else {
                        UtilsKt.dismissActivityProgress(LabOrderDetailActivity.this);
                        msg = "Unknown file type.";
                        UtilsKt.showActivityToast(LabOrderDetailActivity.this, msg);
                    }
                }
            } else {
                UtilsKt.dismissActivityProgress(LabOrderDetailActivity.this);
                msg = "Invalid file data.";
                UtilsKt.showActivityToast(LabOrderDetailActivity.this, msg);
            }

            return Unit.INSTANCE;
        }

        // Rethrows a checked exception without declaring it
        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
