/*
 * Base for setting items that hold child fields, a title and a summary, where the context
 * constructor runs setup in a fixed order.
 */
package com.evrovan.bluetooth.model;

import android.content.Context;

import com.evrovan.communal.util.TypeUtil;

import java.util.ArrayList;

public abstract class BaseItem
implements ItemInitializer {
    protected Context context;
    protected ArrayList items = new ArrayList();
    protected String summary = "";
    protected String title = "";
    protected int type;

    public BaseItem() {
    }

    public BaseItem(Context context) {
        this.context = context;
        this.type = TypeUtil.getType(this.context);
        // init runs first, then initPrimary for type 0 or initSecondary for type 1, and other
        // types get only init. Because this runs inside the constructor, subclass field
        // initializers have not run yet.
        this.init();
        this.dispatchType();
    }

    private void dispatchType() {
        switch (this.type) {
            default: {
                return;
            }
            case 0: {
                this.initPrimary();
                return;
            }
            case 1: {
                this.initSecondary();
            }
        }
    }

    protected abstract void init();

    public ArrayList getItems() {
        return this.items;
    }

    public String getSummary() {
        return this.summary;
    }

    public String getTitle() {
        return this.title;
    }
}
