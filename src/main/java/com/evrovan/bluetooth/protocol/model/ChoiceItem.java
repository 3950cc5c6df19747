/*
 * Two-way setting. Its init adds one type-6 choice field whose values are 0 and 1; getOptions
 * gives that field's labels to a dialog, and select stores the value picked and returns the
 * command built from it.
 */
package com.evrovan.bluetooth.protocol.model;

import android.content.Context;

import com.evrovan.bluetooth.model.CodeItem;
import com.evrovan.bluetooth.setting.model.command.field.ChoiceField;

import java.util.ArrayList;

/**
 * 二选一的设置项：一个有两个选项的参数，选中的选项即作为命令发送。
 */
public abstract class ChoiceItem
extends CodeItem {
    public ChoiceItem(Context context) {
        super(context);
    }

    @Override
    protected void init() {
        this.addChoices(6, 2);
    }

    public CharSequence[] getOptions() {
        ArrayList choices = this.getField().getChoices();
        CharSequence[] options = new CharSequence[choices.size()];
        for (int i = 0; i < options.length; i++) {
            options[i] = ((ArrayList) choices.get(i)).get(1).toString();
        }
        return options;
    }

    /**
     * Takes the option at this index as the value and returns the command to send.
     */
    public String select(int which) {
        ChoiceField field = this.getField();
        // For example, select(1) on code 1007 sets the field to "1" and returns {G1007/1}.
        field.setValue(((ArrayList) field.getChoices().get(which)).get(0).toString());
        return this.getSummary();
    }

    private ChoiceField getField() {
        // The field sits at index 0 because init adds exactly one.
        return (ChoiceField) this.items.get(0);
    }
}
