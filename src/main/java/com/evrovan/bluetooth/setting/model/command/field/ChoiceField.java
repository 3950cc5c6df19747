package com.evrovan.bluetooth.setting.model.command.field;

import java.util.ArrayList;

/**
 * Field of type 5 or 6 whose value is one of its choices; each choice is a list holding the value
 * at index 0 and the display label at index 1.
 */
public class ChoiceField
extends ItemField {
    private ArrayList choices;

    public ChoiceField(int type, String label, String defaultValue, ArrayList choices) {
        super(type, label, defaultValue);
        // Stored as given, not copied, so later changes to the list show here.
        this.choices = choices;
    }

    public ArrayList getChoices() {
        return this.choices;
    }
}
