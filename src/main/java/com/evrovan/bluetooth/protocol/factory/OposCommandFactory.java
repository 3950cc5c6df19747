/*
 * Settings factory for the OPOS protocol that adds nothing to the items CommandFactory builds.
 */
package com.evrovan.bluetooth.protocol.factory;

import android.content.Context;

import com.evrovan.bluetooth.factory.CommandFactory;

/**
 * OPOS 协议的设置项：与 SPP_AT 协议相同。
 */
public class OposCommandFactory
extends CommandFactory {
    public OposCommandFactory(Context context) {
        super(context);
    }
}
