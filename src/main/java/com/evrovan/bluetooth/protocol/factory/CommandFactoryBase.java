package com.evrovan.bluetooth.protocol.factory;

import com.evrovan.bluetooth.model.BaseItem;

/**
 * 协议的设置项工厂：按代码生成设置项。
 */
public abstract class CommandFactoryBase {
    /**
     * Creates the item of this code; an unknown code gives the current item back.
     */
    public abstract BaseItem createItem(int code);

    /**
     * Creates every item the protocol names.
     */
    public abstract void createAll();
}
