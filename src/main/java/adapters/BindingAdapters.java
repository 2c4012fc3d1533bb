/*
 * setText writes a bound value into the view and setTextWatcher reports user edits; together they
 * form two-way text binding, with onChange making the generated binding read the text back.
 */
package adapters;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingListener;

/**
 * Static binding adapters the generated bindings in app.binding call for text attributes.
 */
public final class BindingAdapters {

    @BindingAdapter({"text"})
    public static void setText(TextView textView, String text) {
        // Equal content returns early, so writing the same value back does not fire the text
        // watchers again.
        if (TextUtils.equals(textView.getText(), text)) {
            return;
        }
        textView.setText(text);
    }

    @BindingAdapter({"textAttrChanged"})
    public static void setTextWatcher(TextView textView, final InverseBindingListener listener) {
        textView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) {
                    listener.onChange();
                }
            }
        });
    }
}
