/*
 * Text field that reformats its own contents after every edit into digit groups of four, two and
 * two, joined by dashes. A TextWatcher added in init passes the text through the static format
 * method and writes the result back only when it differs. The formatting flag stops that
 * write-back from being formatted a second time.
 */
package com.ixrevio.doctorsapp.util.dobEditText;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Date field that shapes what is typed into yyyy-MM-dd: only digits are kept (at most eight) and
 * the dashes are put in after the year and the month.
 */
public final class DobEditText extends TextInputEditText {
    /**
     * True only while the watcher is replacing the text. The replace fires afterTextChanged again,
     * and that re-entrant call returns at once.
     */
    public boolean formatting;

    public DobEditText(Context context) {
        super(context);
        init();
    }

    public DobEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DobEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Asks the keyboard for date entry. Any non-digit that still gets typed is removed by
        // format.
        setInputType(InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (formatting || editable == null) {
                    return;
                }
                String formatted = format(editable.toString());
                // Text already in shape, such as a lone first digit, is left untouched, so no
                // replace happens.
                if (!formatted.equals(editable.toString())) {
                    formatting = true;
                    editable.replace(0, editable.length(), formatted);
                    formatting = false;
                }
            }
        });
    }

    /** "20200115" and "2020-01-15" both give "2020-01-15"; "2020-1" gives "2020-1". */
    public static String format(String text) {
        StringBuilder digits = new StringBuilder();
        // Non-digits are skipped, and collection stops at eight digits. For example, "2020/01/15
        // then 9" gives "20200115".
        for (int i = 0; i < text.length() && digits.length() < 8; i++) {
            char c = text.charAt(i);
            if (Character.isDigit(c)) {
                digits.append(c);
            }
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // A dash goes before the fifth and seventh digits, and only when that digit exists.
            // Five digits "20201" become "2020-1", so no trailing dash is ever left.
            if (i == 4 || i == 6) {
                out.append('-');
            }
            out.append(digits.charAt(i));
        }
        return out.toString();
    }
}
