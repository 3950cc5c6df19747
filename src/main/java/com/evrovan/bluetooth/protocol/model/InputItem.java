/*
 * Base for code items whose fields the user edits before their command is sent.
 */
package com.evrovan.bluetooth.protocol.model;

import android.content.Context;

import com.evrovan.bluetooth.model.CodeItem;

/**
 * 需要输入参数的设置项：ProtocolHandler 用 ItemsDialog 编辑其参数后再发送。
 */
public abstract class InputItem
extends CodeItem {
    public InputItem(Context context) {
        super(context);
    }
}
