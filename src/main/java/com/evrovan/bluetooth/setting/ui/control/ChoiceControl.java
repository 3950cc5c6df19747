package com.evrovan.bluetooth.setting.ui.control;

import java.util.ArrayList;

/**
 * Control choosing one of a field's choices, each a list of [value, label].
 */
public interface ChoiceControl
extends FieldControl {
    /**
     * The list is raw, so callers alone keep each entry a [value, label] list.
     */
    void setChoices(ArrayList choices);
}
