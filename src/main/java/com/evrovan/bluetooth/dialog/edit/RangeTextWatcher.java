package com.evrovan.bluetooth.dialog.edit;

import android.text.Editable;
import android.widget.EditText;

/**
 * Keeps an EditText's numeric content within [minValue, maxValue] by rewriting out-of-range text.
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

    // Clamps the entered number into [minValue, maxValue]; empty input counts as 0.
    @Override
    public void afterTextChanged(Editable editable) {
        // Non-numeric or out-of-int-range text makes Integer.valueOf throw NumberFormatException.
        int n = editable.toString().equals("") || editable.toString() == null ? 0 : Integer.valueOf(editable.toString());
        if (n > this.maxValue) {
            // Rewriting the text fires this watcher again; the clamped value is then in range, so
            // the recursion stops. With min 5 and max 99, "150" becomes "99".
            this.editText.setTextKeepState(String.valueOf(this.maxValue));
            return;
        }
        // Values in range are left as typed. Clearing the field counts as 0, which is replaced by
        // minValue when minValue is above 0.
        if (n >= this.minValue) return;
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
