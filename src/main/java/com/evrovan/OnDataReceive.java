/*
 * Single-method callback that hands data received from the device to a listener as one string.
 */
package com.evrovan;

/**
 * 数据接收监听。<BR>
 */
public interface OnDataReceive
{
    void DataReceive(String data);
}
