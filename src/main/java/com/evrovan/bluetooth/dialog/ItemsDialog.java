/*
 * Shows an item's fields in a scrollable dialog, with one label and one input control per field,
 * and sends the edited item as a command. buildDialog walks the item's fields in list order,
 * creates a control for each by its type code, and keeps the controls in the same order in
 * controllers. On submit, SubmitClickListener calls applyValues. applyValues writes each control's
 * value back into the field at the same index and hands the item's summary to the protocol
 * handler's dispatcher.
 */
package com.evrovan.bluetooth.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evrovan.bluetooth.resource.ResourceHelper;
import com.evrovan.bluetooth.model.BaseItem;
import com.evrovan.bluetooth.setting.model.command.field.ChoiceField;
import com.evrovan.bluetooth.setting.model.command.field.ItemField;
import com.evrovan.bluetooth.setting.model.command.field.RangeField;
import com.evrovan.bluetooth.protocol.handler.ProtocolHandler;
import com.evrovan.bluetooth.setting.ui.control.ChoiceControl;
import com.evrovan.bluetooth.setting.ui.control.FieldControl;
import com.evrovan.bluetooth.setting.ui.control.RangeControl;
import com.evrovan.bluetooth.setting.ui.control.Type0Control;
import com.evrovan.bluetooth.setting.ui.control.Type1Control;
import com.evrovan.bluetooth.setting.ui.control.Type4Control;
import com.evrovan.bluetooth.setting.ui.control.Type5Control;
import com.evrovan.bluetooth.setting.ui.control.Type6Control;

import java.util.ArrayList;
import java.util.Iterator;

public class ItemsDialog
extends BaseDialog {
    private ProtocolHandler listener;
    /**
     * Package-private so SubmitClickListener can pass it back into applyValues.
     */
    BaseItem model;
    /**
     * Holds the controls in the order their fields appear in model.getItems(), and applyValues
     * pairs them with fields by index.
     */
    private ArrayList controllers = new ArrayList();

    public ItemsDialog(Context context, ProtocolHandler protocolHandler, BaseItem baseItem) {
        super(context);
        this.listener = protocolHandler;
        this.model = baseItem;
    }

    // Builds the input control matching the field's type and fills it from the field.
    private FieldControl createController(ItemField field) {
        FieldControl control = null;
        // Type codes 0, 1 and 3 to 6 get a control, while code 2 and any other code fall to the
        // default branch.
        switch (field.getType()) {
            default: {
                control = null;
                break;
            }
            case 0: {
                control = new Type0Control(this.context);
                break;
            }
            case 1: {
                control = new Type1Control(this.context);
                break;
            }
            case 3: {
                // Code 3 expects a RangeField, whose min and max bound the control.
                RangeField rangeField = field instanceof RangeField ? (RangeField) field : null;
                control = new RangeControl(this.context);
                ((RangeControl) control).setRange(rangeField.getMin(), rangeField.getMax());
                break;
            }
            case 4: {
                control = new Type4Control(this.context);
                break;
            }
            case 5: {
                control = new Type5Control(this.context);
                break;
            }
            case 6: {
                control = new Type6Control(this.context);
            }
        }
        control.setValue(field.getValue());
        control.setDefaultValue(field.getDefaultValue());
        // Choices are copied only when both the control and the field are choice types, and other
        // pairs skip this step.
        if (control instanceof ChoiceControl && field instanceof ChoiceField) {
            ((ChoiceControl) control).setChoices(((ChoiceField) field).getChoices());
        }
        // The view is built last, after the value, the default and the choices are in place.
        control.initView();
        return control;
    }

    @Override
    protected void buildDialog(AlertDialog.Builder builder) {
        builder.setIcon(android.R.drawable.ic_dialog_info);
        builder.setTitle(this.model.getTitle());
        ScrollView scrollView = new ScrollView(this.context);
        LinearLayout linearLayout = new LinearLayout(this.context);
        // Each label stacks above its control.
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(linearLayout);
        // The iteration order sets both the on-screen order and the order of controllers.
        Iterator iterator = this.model.getItems().iterator();
        while (iterator.hasNext()) {
            ItemField field = (ItemField) iterator.next();
            TextView textView = new TextView(this.context);
            textView.setText(field.getLabel());
            FieldControl control = this.createController(field);
            linearLayout.addView(textView);
            linearLayout.addView(control.getView());
            this.controllers.add(control);
        }
        builder.setView(scrollView);
        // Button labels come from string resources looked up by name.
        builder.setPositiveButton(ResourceHelper.getString(this.context, "gs_submit"), new SubmitClickListener(this));
        builder.setNegativeButton(ResourceHelper.getString(this.context, "gs_cancel"), new CancelClickListener(this));
    }

    // Copies the control values back into the item and sends the resulting command.
    void applyValues(BaseItem baseItem) {
        int n = 0;
        while (n < this.controllers.size()) {
            ((ItemField) baseItem.getItems().get(n)).setValue(((FieldControl) this.controllers.get(n)).getValue());
            ++n;
        }
        // The command is whatever getSummary returns once the new values are set.
        String command = baseItem.getSummary();
        this.listener.getDispatcher().send(command);
    }
}
