package com.evrovan.communal;

import android.app.Service;
import android.content.Context;

import com.evrovan.communal.device.DeviceBase;
import com.evrovan.usb.battery.UsbControl;

/**
 * 设备的通信抽象服务。<BR>
 * <BR>
 */
public abstract class CommunalService extends Service
{
    /**
     * 上下文。<BR>
     */
    public Context context;

    /**
     * 连接线程。<BR>
     * <BR>
     */
    public ConnectionThread connectionThread = null;

    /**
     * 通知线程。<BR>
     * <BR>
     */
    protected ServiceNotifier notifyThread = null;

    /**
     * 设备。<BR>
     */
    protected DeviceBase device;

    /**
     * 开指示灯。<BR>
     * <BR>
     * @param  light 灯类别。
     */
    public void turnLedOn(int light)
    {
        UsbControl.turnLedOn(context, light);
    }

    /**
     * 闪指示灯。<BR>
     * <BR>
     * @param  light 灯类别。
     */
    public void blinkLed(int light)
    {
        UsbControl.blinkLed(context, light);
    }

    /**
     * 关闭指示灯。<BR>
     * <BR>
     * @param  light 灯类别。
     */
    public void turnLedOff(int light)
    {
        UsbControl.turnLedOff(context, light);
    }

    /**
     * 向设备发送数据文本。<BR>
     * <BR>
     * @param  text 要发送的内容。
     */
    public boolean sendText(String text)
    {
        boolean result = false;

        // A thread that has not started or has already finished counts as not connected, and the
        // send is skipped.
        if ((null != connectionThread) && connectionThread.isAlive())
        {
            connectionThread.send(text);
            // True only means a write was queued, not that the bytes reached the device.
            result = true;
        }

        return result;
    }

    /**
     * 向设备发送数据，发送的数据为未经过编码处理的原始字节。<BR>
     * <BR>
     * @param data 要发送的内容。
     */
    public boolean sendBytes(byte[] data)
    {
        boolean result = false;
        if ((null != connectionThread) && connectionThread.isAlive())
        {
            connectionThread.send(data);
            result = true;
        }

        return result;
    }

    /**
     * 获得系统是否已连接上设备。<BR>
     * <BR>
     * @return true则表示已经连接上。
     */
    public boolean isConnected()
    {
        // The connection counts as live exactly while the connection thread is running.
        return (connectionThread != null) && connectionThread.isAlive();
    }

    /**
     * 断开与设备的连接。<BR>
     */
    public void closeConnection()
    {
        if (connectionThread != null)
        {
            connectionThread.disconnect();
        }
    }

    /**
     * 连接设备。<BR>
     */
    public boolean connect()
    {
        // A new ConnectThread is started on every call, and the result is always true whatever the
        // outcome.
        ConnectThread connectThread = new ConnectThread(this);
        connectThread.start();
        return true;
    }
}
