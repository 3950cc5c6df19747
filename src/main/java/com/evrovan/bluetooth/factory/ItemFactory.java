package com.evrovan.bluetooth.factory;

import android.content.Context;

import com.evrovan.bluetooth.model.BaseItem;
import com.evrovan.bluetooth.protocol.factory.CommandFactoryBase;

import java.util.ArrayList;

/**
 * Factory base holding the created items and the last one made (current).
 */
public abstract class ItemFactory
extends CommandFactoryBase {
    protected Context context;
    /**
     * Raw list; subclasses fill it with the items they create.
     */
    protected ArrayList items = new ArrayList();
    /**
     * Null until a subclass sets it.
     */
    protected BaseItem current;

    public ItemFactory(Context context) {
        this.context = context;
    }
}
