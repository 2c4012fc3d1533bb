/*
 * Loads the PDF into a PDFView with swipe and double-tap enabled. The back icon finishes the
 * activity. A missing file_path extra gives a File with an empty path.
 */
package com.ixrevio.doctorsapp.ui;

import android.os.Bundle;
import android.view.View;

import com.github.barteksc.pdfviewer.PDFView;
import com.ixrevio.doctorsapp.R;

import java.io.File;

import app.common.UtilsKt;
import app.imagezoom.BaseActivity;

/**
 * Shows the PDF file of the "file_path" extra; a file that can't be read shows the generic error.
 */
public final class PDFViewActivity extends BaseActivity {
    public PDFView pdfView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutInflater().inflate(R.layout.activity_pdf_view, null, false));
        this.pdfView = (PDFView) findViewById(R.id.pdfView);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        File file = new File(getIntentExtras().getString("file_path", ""));
        // defaultPage counts from zero, so 0 opens the first page. Load failures reach onError and
        // show a toast.
        this.pdfView.fromFile(file).enableSwipe(true).enableDoubletap(true).defaultPage(0)
                .onError(t -> UtilsKt.showToast(this, getString(R.string.generic_error))).load();
    }
}
