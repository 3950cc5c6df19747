/*
 * Creates the command items, each as an instance of the class that matches its numeric code, and
 * appends them to the inherited items list while keeping the newest one in current. createItem
 * builds the single item for one code and returns it. createAll builds one item for every code
 * that createItem knows, in a fixed display order. Each item's constructor receives the factory's
 * context, and through BaseItem that runs the item's own setup at creation time. Nothing here
 * removes items, so repeated calls keep appending.
 */
package com.evrovan.bluetooth.factory;

import android.content.Context;

import com.evrovan.bluetooth.model.BaseItem;
import com.evrovan.bluetooth.setting.model.command.Item1002;
import com.evrovan.bluetooth.setting.model.command.Item1003;
import com.evrovan.bluetooth.setting.model.command.Item1004;
import com.evrovan.bluetooth.setting.model.command.Item1005;
import com.evrovan.bluetooth.setting.model.command.extended.Item1100;
import com.evrovan.bluetooth.setting.model.command.extended.Item1101;
import com.evrovan.bluetooth.setting.model.command.extended.Item1102;
import com.evrovan.bluetooth.setting.model.command.extended.Item1103;
import com.evrovan.bluetooth.setting.model.command.extended.Item1104;
import com.evrovan.bluetooth.setting.model.command.general.Item1001;
import com.evrovan.bluetooth.setting.model.command.general.Item1006;
import com.evrovan.bluetooth.setting.model.command.general.Item1007;
import com.evrovan.bluetooth.setting.model.command.general.Item1008;
import com.evrovan.bluetooth.setting.model.command.general.Item1009;
import com.evrovan.bluetooth.setting.model.command.general.Item1010;
import com.evrovan.bluetooth.setting.model.command.general.Item1011;
import com.evrovan.bluetooth.setting.model.command.general.Item1012;
import com.evrovan.bluetooth.setting.model.command.general.Item1013;
import com.evrovan.bluetooth.setting.model.command.general.Item1014;
import com.evrovan.bluetooth.setting.model.command.general.Item1015;
import com.evrovan.bluetooth.setting.model.command.general.Item1016;

/**
 * Handles codes 1001 to 1016 and 1100 to 1104, twenty-one codes in all.
 */
public class CommandFactory
extends ItemFactory {
    public CommandFactory(Context context) {
        super(context);
    }

    /**
     * Every add method takes the same two steps: the new item becomes current first, so createItem
     * can return it, and then it joins the end of items.
     */
    private void addItem1008() {
        this.current = new Item1008(this.context);
        this.items.add(this.current);
    }

    private void addItem1003() {
        this.current = new Item1003(this.context);
        this.items.add(this.current);
    }

    private void addItem1013() {
        this.current = new Item1013(this.context);
        this.items.add(this.current);
    }

    private void addItem1002() {
        this.current = new Item1002(this.context);
        this.items.add(this.current);
    }

    private void addItem1007() {
        this.current = new Item1007(this.context);
        this.items.add(this.current);
    }

    private void addItem1004() {
        this.current = new Item1004(this.context);
        this.items.add(this.current);
    }

    private void addItem1102() {
        this.current = new Item1102(this.context);
        this.items.add(this.current);
    }

    private void addItem1101() {
        this.current = new Item1101(this.context);
        this.items.add(this.current);
    }

    private void addItem1100() {
        this.current = new Item1100(this.context);
        this.items.add(this.current);
    }

    private void addItem1103() {
        this.current = new Item1103(this.context);
        this.items.add(this.current);
    }

    private void addItem1104() {
        this.current = new Item1104(this.context);
        this.items.add(this.current);
    }

    private void addItem1011() {
        this.current = new Item1011(this.context);
        this.items.add(this.current);
    }

    private void addItem1005() {
        this.current = new Item1005(this.context);
        this.items.add(this.current);
    }

    private void addItem1009() {
        this.current = new Item1009(this.context);
        this.items.add(this.current);
    }

    private void addItem1006() {
        this.current = new Item1006(this.context);
        this.items.add(this.current);
    }

    private void addItem1001() {
        this.current = new Item1001(this.context);
        this.items.add(this.current);
    }

    private void addItem1012() {
        this.current = new Item1012(this.context);
        this.items.add(this.current);
    }

    private void addItem1010() {
        this.current = new Item1010(this.context);
        this.items.add(this.current);
    }

    private void addItem1016() {
        this.current = new Item1016(this.context);
        this.items.add(this.current);
    }

    private void addItem1015() {
        this.current = new Item1015(this.context);
        this.items.add(this.current);
    }

    private void addItem1014() {
        this.current = new Item1014(this.context);
        this.items.add(this.current);
    }

    /**
     * Returns the item for a known code after adding it to items, so a code given twice yields two
     * separate items, both in the list.
     */
    @Override
    public BaseItem createItem(int code) {
        switch (code) {
            // An unknown code builds nothing, leaves items as it was and returns whatever item was
            // created last. For example, createItem(1003) then createItem(999) returns the same
            // Item1003 twice, and items grows by one, not two.
            default: {
                return this.current;
            }
            // Each case calls its add method and returns current, which that call has just set to
            // the new item.
            case 1002: {
                this.addItem1002();
                return this.current;
            }
            case 1003: {
                this.addItem1003();
                return this.current;
            }
            case 1004: {
                this.addItem1004();
                return this.current;
            }
            case 1005: {
                this.addItem1005();
                return this.current;
            }
            case 1001: {
                this.addItem1001();
                return this.current;
            }
            case 1009: {
                this.addItem1009();
                return this.current;
            }
            case 1010: {
                this.addItem1010();
                return this.current;
            }
            case 1012: {
                this.addItem1012();
                return this.current;
            }
            case 1011: {
                this.addItem1011();
                return this.current;
            }
            case 1006: {
                this.addItem1006();
                return this.current;
            }
            case 1008: {
                this.addItem1008();
                return this.current;
            }
            case 1013: {
                this.addItem1013();
                return this.current;
            }
            case 1007: {
                this.addItem1007();
                return this.current;
            }
            case 1014: {
                this.addItem1014();
                return this.current;
            }
            case 1015: {
                this.addItem1015();
                return this.current;
            }
            case 1016: {
                this.addItem1016();
                return this.current;
            }
            // Codes from 1100 up build the classes from the extended package, while codes 1001 to
            // 1016 come from the general and base command packages.
            case 1100: {
                this.addItem1100();
                return this.current;
            }
            case 1101: {
                this.addItem1101();
                return this.current;
            }
            case 1102: {
                this.addItem1102();
                return this.current;
            }
            case 1103: {
                this.addItem1103();
                return this.current;
            }
            case 1104: {
                this.addItem1104();
                return this.current;
            }
        }
    }

    /**
     * Appends all twenty-one items to whatever items already holds, so the order here is the order
     * callers see, not numeric order. For instance, 1005 comes before 1004, and 1001 comes
     * thirteenth.
     */
    @Override
    public void createAll() {
        this.addItem1002();
        this.addItem1003();
        this.addItem1005();
        this.addItem1004();
        this.addItem1010();
        this.addItem1012();
        this.addItem1011();
        this.addItem1009();
        this.addItem1013();
        this.addItem1008();
        this.addItem1007();
        this.addItem1006();
        this.addItem1001();
        this.addItem1015();
        this.addItem1016();
        this.addItem1014();
        // The extended items follow all the general and base ones, in ascending code order.
        this.addItem1100();
        this.addItem1101();
        this.addItem1102();
        this.addItem1103();
        // This last add leaves current pointing at Item1104, which a later createItem with an
        // unknown code would return.
        this.addItem1104();
    }
}
