package com.evrovan.bluetooth.data;

import com.evrovan.communal.transport.CommandDispatcher;

/**
 * 蓝牙连接的指令派发器，ReadThread 把解码后的文本交给它派发。<BR>
 */
public class BluetoothDataRouter extends CommandDispatcher
{
}
