/*
 * Type-3 field that stores the inclusive limits read through getMin and getMax. CodeItem.addRange
 * passes the minimum as the default, for example 1 for the range 1 to 99.
 */
package com.evrovan.bluetooth.setting.model.command.field;

/**
 * Number field of type 3, kept within [min, max].
 */
public class RangeField
extends ItemField {
    private int min;
    private int max;

    public RangeField(String label, String defaultValue, int min, int max) {
        super(3, label, defaultValue);
        this.min = min;
        this.max = max;
    }

    public int getMin() {
        return this.min;
    }

    public int getMax() {
        return this.max;
    }
}
