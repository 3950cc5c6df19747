/*
 * Creates the sub-command items for codes 101 to 107, each as its own class built with the
 * factory's context, and appends them to the inherited items list while keeping the newest one in
 * current. createItem adds the one item for a code, and createAll adds all seven in ascending code
 * order.
 */
package com.evrovan.bluetooth.factory;

import android.content.Context;

import com.evrovan.bluetooth.model.BaseItem;
import com.evrovan.bluetooth.setting.model.subcommand.SubItem101;
import com.evrovan.bluetooth.setting.model.subcommand.SubItem102;
import com.evrovan.bluetooth.setting.model.subcommand.SubItem103;
import com.evrovan.bluetooth.setting.model.subcommand.SubItem104;
import com.evrovan.bluetooth.setting.model.subcommand.SubItem105;
import com.evrovan.bluetooth.setting.model.subcommand.SubItem106;
import com.evrovan.bluetooth.setting.model.subcommand.SubItem107;

public class SubCommandFactory
extends ItemFactory {
    public SubCommandFactory(Context context) {
        super(context);
    }

    /**
     * Sets current before appending, so createItem and later unknown-code calls return this
     * instance.
     */
    private void addSubItem103() {
        this.current = new SubItem103(this.context);
        this.items.add(this.current);
    }

    private void addSubItem105() {
        this.current = new SubItem105(this.context);
        this.items.add(this.current);
    }

    private void addSubItem107() {
        this.current = new SubItem107(this.context);
        this.items.add(this.current);
    }

    private void addSubItem106() {
        this.current = new SubItem106(this.context);
        this.items.add(this.current);
    }

    private void addSubItem104() {
        this.current = new SubItem104(this.context);
        this.items.add(this.current);
    }

    private void addSubItem101() {
        this.current = new SubItem101(this.context);
        this.items.add(this.current);
    }

    private void addSubItem102() {
        this.current = new SubItem102(this.context);
        this.items.add(this.current);
    }

    /**
     * Each call for a known code adds a fresh item, so asking for 104 twice puts two SubItem104
     * objects in the list.
     */
    @Override
    public BaseItem createItem(int code) {
        switch (code) {
            // Any code outside 101 to 107 adds nothing and returns the last item created, for
            // example the SubItem107 left by createAll.
            default: {
                return this.current;
            }
            case 101: {
                this.addSubItem101();
                return this.current;
            }
            case 102: {
                this.addSubItem102();
                return this.current;
            }
            case 103: {
                this.addSubItem103();
                return this.current;
            }
            case 104: {
                this.addSubItem104();
                return this.current;
            }
            case 105: {
                this.addSubItem105();
                return this.current;
            }
            case 106: {
                this.addSubItem106();
                return this.current;
            }
            case 107: {
                this.addSubItem107();
                return this.current;
            }
        }
    }

    /**
     * Adds to the existing list rather than replacing it, and after it runs current is the
     * SubItem107 instance.
     */
    @Override
    public void createAll() {
        this.addSubItem101();
        this.addSubItem102();
        this.addSubItem103();
        this.addSubItem104();
        this.addSubItem105();
        this.addSubItem106();
        this.addSubItem107();
    }
}
