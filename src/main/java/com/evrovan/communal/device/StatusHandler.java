/*
 * Maps message codes to device callbacks on the handler's thread. 0 means connected, 1 is raw data
 * for handleRawData, 2 is read data for the read listener and then onReadDataReceived with the
 * static address, 3 means disconnected, and 4 means the connection failed. Other codes are
 * ignored.
 */
package com.evrovan.communal.device;

import android.os.Handler;
import android.os.Message;

class StatusHandler extends Handler
{
    final DeviceBase device;
    
    StatusHandler(DeviceBase device)
    {
        this.device = device;
    }
    
    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case 0:
                if (this.device.connectedListener != null)
                {
                    this.device.connectedListener.Connected();
                }
                break;
            case 1:
                // Codes 1 and 2 call toString on msg.obj, so those messages need a non-null obj.
                this.device.handleRawData(msg.obj.toString());
                break;
            case 2:
                if (this.device.readListener != null)
                {
                    this.device.readListener.ReadDataReceive(DeviceBase.address, msg.obj.toString());
                }
                this.device.onReadDataReceived(DeviceBase.address, msg.obj.toString());
                break;
            case 3:
                if (this.device.disconnectListener != null)
                {
                    this.device.disconnectListener.Disconnected();
                }
                break;
            case 4:
                if (this.device.connectFailListener != null)
                {
                    this.device.connectFailListener.ConnectFail();
                }
        }
    }
}
