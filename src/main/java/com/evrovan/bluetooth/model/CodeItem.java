package com.evrovan.bluetooth.model;

import android.content.Context;

import com.evrovan.bluetooth.setting.model.command.field.ChoiceField;
import com.evrovan.bluetooth.setting.model.command.field.ItemField;
import com.evrovan.bluetooth.setting.model.command.field.RangeField;

import java.util.ArrayList;

/**
 * 按代码命名的设置项，命令为 {G代码/值/...}。<BR>
 * Subclasses give the code through getCode and add their fields in init; both run during
 * BaseItem's constructor, before any subclass field initializer, so neither may rely on one.
 */
public abstract class CodeItem
extends BaseItem {
    public CodeItem(Context context) {
        super(context);
    }

    /**
     * Must work before any subclass field is set, since the title and command use it.
     */
    protected abstract int getCode();

    /**
     * Items without fields are sent as {G<code>}.
     */
    @Override
    protected void init() {
    }

    @Override
    public void initPrimary() {
        // Code 1004 gives the title 设置 1004.
        this.title = "设置 " + this.getCode();
    }

    @Override
    public void initSecondary() {
        this.title = "Setting " + this.getCode();
    }

    /**
     * Built from the current field values, so it follows the values written back by ItemsDialog.
     */
    @Override
    public String getSummary() {
        // Example: Item1016 with its defaults gives {G1016//0/1/0/0/0}, the empty text field
        // leaving two slashes together.
        StringBuilder command = new StringBuilder("{G").append(this.getCode());
        for (Object field : this.items) {
            // Fields appear in the order init added them; a null value would be written as the
            // text null.
            command.append('/').append(((ItemField) field).getValue());
        }
        return command.append('}').toString();
    }

    /**
     * Adds a field of type 0 (text), 1 (number) or 4 (switch).
     */
    protected void add(int type) {
        // Text fields start empty, all others at "0".
        this.items.add(new ItemField(type, this.label(), type == 0 ? "" : "0"));
    }

    protected void addRange(int min, int max) {
        // Starts at min, so Item1004 sends {G1004/1} unless edited.
        this.items.add(new RangeField(this.label(), String.valueOf(min), min, max));
    }

    /**
     * Adds a field of type 5 (spinner) or 6 (choice list) whose choices have the values 0, 1, ...
     */
    protected void addChoices(int type, int count) {
        ArrayList choices = new ArrayList();
        // With count 3 the choices are [0, 选项 1], [1, 选项 2], [2, 选项 3], or Option 1 to 3 in
        // English.
        for (int i = 0; i < count; i++) {
            ArrayList choice = new ArrayList();
            choice.add(String.valueOf(i));
            choice.add(this.word("选项 ", "Option ") + (i + 1));
            choices.add(choice);
        }
        // Default "0" is always the first choice's value.
        this.items.add(new ChoiceField(type, this.label(), "0", choices));
    }

    // Labels are made in init, which runs before initPrimary/initSecondary, so the type set by
    // BaseItem chooses their language.
    private String label() {
        // Numbered by position from 1: the third field added is labelled 参数 3 or Value 3.
        return this.word("参数 ", "Value ") + (this.items.size() + 1);
    }

    private String word(String primary, String secondary) {
        // type 0 picks the Chinese text, any other type the English.
        return this.type == 0 ? primary : secondary;
    }
}
