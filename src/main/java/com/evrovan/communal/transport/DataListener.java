/*
 * Wraps one device so transport code can report incoming text with a single call, which goes to
 * that device's dataWriter.
 */
package com.evrovan.communal.transport;

import com.evrovan.communal.device.DeviceBase;

/**
 * 数据通道的处理程序：把收到的文本交给设备，由设备的 Handler 线程处理。<BR>
 */
public class DataListener
{
    private DeviceBase device;

    public DataListener(DeviceBase device)
    {
        this.device = device;
    }

    public void onDataReceived(String data)
    {
        device.dataWriter.notifyDataReceived(data);
    }
}
