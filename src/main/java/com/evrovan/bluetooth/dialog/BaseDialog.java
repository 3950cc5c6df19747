/*
 * Template for simple dialogs. Each call to show makes a fresh AlertDialog.Builder on the stored
 * context, lets the subclass fill it in buildDialog, and then displays it.
 */
package com.evrovan.bluetooth.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * 对话框基类：子类在 buildDialog 中填写内容，show 显示对话框。
 */
public abstract class BaseDialog {
    protected Context context;

    public BaseDialog(Context context) {
        this.context = context;
    }

    protected abstract void buildDialog(AlertDialog.Builder builder);

    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        this.buildDialog(builder);
        builder.show();
    }
}
