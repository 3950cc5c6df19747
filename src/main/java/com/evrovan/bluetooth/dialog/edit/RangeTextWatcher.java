package com.evrovan.bluetooth.dialog.edit;

import android.text.Editable;
import android.widget.EditText;

/**
 * Keeps an EditText's numeric content at most maxValue, and at least minValue once no further digit
 * can bring it there, by rewriting out-of-range text.
 */
public class RangeTextWatcher
implements EditTextWatcher {
    private EditText editText;
    private int maxValue;
    private int minValue;

    /**
     * This constructor leaves editText unset; setEditText must be called before any text change
     * arrives.
     */
    public RangeTextWatcher(int min, int max) {
        this.minValue = min;
        this.maxValue = max;
    }

    public RangeTextWatcher(EditText editText, int min, int max) {
        this.editText = editText;
        this.minValue = min;
        this.maxValue = max;
    }

    // Keeps the entered number at most maxValue; empty input counts as 0.
    @Override
    public void afterTextChanged(Editable editable) {
        int n;
        try {
            n = editable.toString().equals("") ? 0 : Integer.parseInt(editable.toString());
        } catch (NumberFormatException e) {
            // Pasted text that is no number within int range is replaced by maxValue.
            n = Integer.MAX_VALUE;
        }
        if (n > this.maxValue) {
            // Rewriting the text fires this watcher again; the clamped value is then in range, so
            // the recursion stops. With min 5 and max 99, "150" becomes "99".
            this.editText.setTextKeepState(String.valueOf(this.maxValue));
            return;
        }
        // Values in range are left as typed, and so are values below minValue that another digit
        // can still bring into range, such as a cleared field; RangeControl raises them when read.
        if (n >= this.minValue || n * 10 <= this.maxValue) return;
        this.editText.setTextKeepState(String.valueOf(this.minValue));
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void setEditText(EditText editText) {
        this.editText = editText;
    }
}
