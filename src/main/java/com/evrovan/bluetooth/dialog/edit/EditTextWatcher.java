package com.evrovan.bluetooth.dialog.edit;

import android.text.TextWatcher;
import android.widget.EditText;

/**
 * A TextWatcher bound to the EditText it corrects.
 */
public interface EditTextWatcher
extends TextWatcher {
    /**
     * TextWatcher callbacks carry only the text, so the watcher is given its EditText here.
     */
    void setEditText(EditText editText);
}
