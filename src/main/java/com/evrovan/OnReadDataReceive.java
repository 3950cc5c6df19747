/*
 * Callback that delivers read data as a string together with the address of the device it came
 * from.
 */
package com.evrovan;

/**
 * 读取数据接收监听，带设备地址。<BR>
 */
public interface OnReadDataReceive
{
    void ReadDataReceive(String address, String data);
}
