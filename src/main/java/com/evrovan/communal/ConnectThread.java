/*
 * Opens an RFCOMM serial-port link to the saved Bluetooth device and holds it open. run connects,
 * stores the socket's streams in the inherited inputStream and outputStream fields, registers
 * itself as the service's connection thread and starts a ReadThread over itself. It reports
 * through the device's notifier objects: connected after startup, connect failed when opening
 * throws, and disconnected once the socket stops reporting connected. disconnect serves both the
 * failure path and outside callers; it stops the reader and closes whichever resources exist.
 */
package com.evrovan.communal;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;

import com.evrovan.bluetooth.data.BluetoothDataRouter;
import com.evrovan.bluetooth.devices.BondedDeviceList;
import com.evrovan.usb.connect.ReadThread;

import java.io.IOException;
import java.util.UUID;

/**
 * 蓝牙连接线程。<BR>
 * 连接 BondedDeviceList 保存的设备，连上后成为服务的连接线程，直到连接被关闭。<BR>
 */
public class ConnectThread extends ConnectionThread
{
    /**
     * 串口服务的 UUID。<BR>
     */
    private static final UUID SERIAL_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private CommunalService service;
    private BluetoothSocket socket = null;
    private ReadThread readThread = null;

    public ConnectThread(CommunalService service)
    {
        // ConnectionThread receives the service's context and device; run later reaches them
        // through the inherited context and device fields.
        super(service.context, service.device);
        this.service = service;
        // Incoming data on this link is dispatched through a BluetoothDataRouter.
        dispatcher = new BluetoothDataRouter();
    }

    @Override
    public void run()
    {
        try
        {
            String address = BondedDeviceList.getSavedDevice(context);
            socket = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)
                    .createRfcommSocketToServiceRecord(SERIAL_UUID);
            // connect blocks until the link opens or throws IOException.
            socket.connect();
            // OnReadDataReceive names the device this link opened to.
            device.setAddress(address);
            inputStream = socket.getInputStream();
            outputStream = socket.getOutputStream();
        }
        catch (IOException | IllegalArgumentException e)
        {
            // getRemoteDevice rejects an invalid address, such as the empty one when none is saved.
            disconnect();
            device.errorHandler.notifyConnectFailed();
            return;
        }

        // The service counts as connected from here, while this thread runs.
        service.connectionThread = this;
        // ReadThread is handed this thread only after both streams are set.
        readThread = new ReadThread(this);
        readThread.start();
        device.dataReader.notifyConnected();

        // disconnect closes the socket, which ends the link and this thread.
        while (socket.isConnected())
        {
            try
            {
                // Polls the socket state every half second; an interrupt is printed and polling
                // continues.
                Thread.sleep(500);
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }
        }

        device.connectionWatcher.notifyDisconnected();
    }

    /**
     * 断开连接：停止读线程，关闭套接字和两个流，总是返回 true。<BR>
     */
    @Override
    public boolean disconnect()
    {
        if (readThread != null)
        {
            // This only asks the reader to stop and does not join it, so the reader may still be
            // running when disconnect returns.
            readThread.setStopped(true);
        }
        try
        {
            if (socket != null)
            {
                socket.close();
            }
        }
        catch (IOException e)
        {
        }

        try
        {
            if (inputStream != null)
            {
                inputStream.close();
                // Nulling each stream lets a repeated disconnect skip it; the socket field stays
                // set and is closed again.
                inputStream = null;
            }
        }
        catch (IOException e)
        {
        }

        try
        {
            if (outputStream != null)
            {
                outputStream.close();
                outputStream = null;
            }
        }
        catch (IOException e)
        {
        }

        return true;
    }
}
