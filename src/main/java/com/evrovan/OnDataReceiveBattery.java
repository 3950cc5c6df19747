/*
 * Single-method callback that hands battery data to a listener as one string.
 */
package com.evrovan;

/**
 * 电池数据接收监听。<BR>
 */
public interface OnDataReceiveBattery
{
    void DataReceiveBattery(String data);
}
