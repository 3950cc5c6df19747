package com.evrovan.bluetooth.setting.model.command.field;

/**
 * One value of a setting, edited in ItemsDialog by the control of its type: 0 text, 1 number,
 * 3 range, 4 switch, 5 spinner, 6 choice list.
 */
public class ItemField {
    private int type;
    private String label;
    private String value;
    private String defaultValue;

    public ItemField(int type, String label, String defaultValue) {
        this.type = type;
        this.label = label;
        this.defaultValue = defaultValue;
        // value starts equal to defaultValue; setValue changes only value, so getDefaultValue
        // keeps the starting one.
        this.value = defaultValue;
    }

    public int getType() {
        return this.type;
    }

    public String getLabel() {
        return this.label;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        // Any text is stored, whatever the type; getSummary writes it as it stands.
        this.value = value;
    }

    public String getDefaultValue() {
        return this.defaultValue;
    }
}
