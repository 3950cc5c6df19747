/*
 * Manages one USB accessory link as a connection thread. connectAccessory takes the first listed
 * accessory, checks its description against AccessorySignature, then either opens it or asks the
 * user for permission. openAccessory wraps the descriptor in input and output streams and starts a
 * ReadThread on them. run sends a serial setup command, notifies the device once, and then waits
 * until the reader ends before reporting disconnection. Incoming data passes through a DataRouter
 * whose sink is an AccessoryCommandSink.
 */
package com.evrovan.usb.connect;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbManager;
import android.os.ParcelFileDescriptor;

import com.evrovan.communal.ConnectionThread;
import com.evrovan.communal.device.DeviceBase;
import com.evrovan.communal.transport.WriteThread;
import com.evrovan.usb.battery.AccessorySignature;
import com.evrovan.usb.battery.DataRouter;
import com.evrovan.usb.connect.accessory.AccessoryPermissionReceiver;
import com.evrovan.usb.connect.device.UsbConnectListener;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Timer;

public class AccessoryConnection extends ConnectionThread {

	private ReadThread readThread = null;
	private UsbConnectListener connectListener;
	
	public UsbManager usbManager;
	public ParcelFileDescriptor parcelDescriptor = null;
	public PendingIntent permissionIntent;
	
	private AccessoryPermissionReceiver eventReceiver = null;
	
	public AccessoryConnection(Context context, DeviceBase base, AccessoryPermissionReceiver permReceiver) 
	{
		super(context, base);
		eventReceiver = permReceiver;
		// The router gets its sink right away, so from the start decoded messages go to the sink
		// instead of the data listener.
		dispatcher = new DataRouter();
		this.bindRouterListener();
		
		this.usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
		String ACTION_USB_PERMISSION = "com.gs.USB_PERMISSION";
		// Uses request code 0 and flags 0; the permission result comes back as a broadcast with
		// this action.
		this.permissionIntent = PendingIntent.getBroadcast(context, 
				0, new Intent(ACTION_USB_PERMISSION), 0);
	}

	private byte[] buildInitCommand()
	{
		int baudrate = 9600;
		int databits = 8;
		
		byte[] initCommand = new byte[8];
		// Bytes 0 to 3 hold the baud rate, low byte first: 9600 is 0x2580, which gives 0x80, 0x25,
		// 0x00, 0x00.
		initCommand[0] = (byte)baudrate;
		initCommand[1] = (byte)(baudrate >> (8*1));
		initCommand[2] = (byte)(baudrate >> (8*2));
		initCommand[3] = (byte)(baudrate >> (8*3));
		
		// Byte 4 is the data bit count; bytes 5 to 7 are fixed values.
		initCommand[4] = (byte)databits;
		initCommand[5] = 1;
		initCommand[6] = 0;
		initCommand[7] = 0;
		
		return initCommand;
	}
	
	private void scheduleDelayedStart()
	{
		Timer readyTimer = new Timer();
		int delay = 500;
		readyTimer.schedule(new DelayedStartTask(this), delay);
	}
	
	public void openAccessory(UsbAccessory accessory) 
	{
		parcelDescriptor = usbManager.openAccessory(accessory);
		if (parcelDescriptor != null) 
		{
			FileDescriptor fileDescriptor = parcelDescriptor.getFileDescriptor();
			// Both streams share one descriptor, and ReadThread takes the input stream in its
			// constructor, so the streams must be set before the reader is created.
			inputStream = new FileInputStream(fileDescriptor);
			outputStream = new FileOutputStream(fileDescriptor);
			if (inputStream != null && outputStream != null) {

				readThread = new ReadThread(this);
				readThread.start();

				if (connectListener != null) {
					connectListener.onConnected(true);
				}
			}
		}
	}
	
	public void setConnectListener(UsbConnectListener connectListener)
	{
		this.connectListener = connectListener;
	}
	
	@Override
	public boolean disconnect () 
	{
		// Stops the reader, closes the descriptor and both streams, and always returns true.
		if(readThread != null)
			readThread.setStopped(true);
		try {
			if (parcelDescriptor != null) {
				parcelDescriptor.close();
				parcelDescriptor = null;
			}
		} catch (IOException e) {
		}

		try {
			if (inputStream != null) {
				inputStream.close();
				inputStream = null;
			}
		} catch (IOException e) {
		}

		try {
			if (outputStream != null) {
				outputStream.close();
				outputStream = null;
			}
		} catch (IOException e) {
		}

		return true;

	}
	
	public void bindRouterListener()
	{
		((DataRouter)dispatcher).setSink(new AccessoryCommandSink(this));
	}

    public int connectAccessory()
	{
    	// Returns 1 when the link is already open or the accessory's description does not match, 2
    	// when no accessory is listed, and 0 on a match, whether the accessory was opened now or
    	// permission was requested.
    	int result = 1;
    	
        if (inputStream != null && outputStream != null) 
        {
            return result;
        }
        
        UsbAccessory[] accessories = usbManager.getAccessoryList();
        UsbAccessory accessory = (accessories == null ? null : accessories[0]);
        if (accessories == null)
        {
        	result = 2;
        	return result;
        }
        
        if (accessory != null) 
        {
        	// All three signature strings must appear somewhere in the accessory's toString text.
        	if(-1 != accessory.toString().indexOf(AccessorySignature.manufacturer) && -1 != accessory.toString().indexOf(AccessorySignature.model)
        			&& -1 != accessory.toString().indexOf(AccessorySignature.version))
        	{
        		result = 0;
        	}
        	else
        	{
        		result = 1;
        		return result;
        	}
        	
        	if (usbManager.hasPermission(accessory))
        	{
        		openAccessory(accessory);
        	} 
        	else 
        	{
        		synchronized (eventReceiver) 
        		{
        			// Without permission nothing is opened here; the grant arrives later as a
        			// broadcast to eventReceiver.
        			usbManager.requestPermission(accessory, permissionIntent);
        		}
        	}
        } 
        else 
        {
        	result = 2;
	    }
	        
	    return result;
    }
    
    @Override
	public void run ()
	{
		try {
			Thread.sleep(500);
			byte[] command = buildInitCommand();
			// The setup command goes out on its own WriteThread, with a 500 ms pause before and
			// after it.
			new WriteThread(this, command).start();
			Thread.sleep(500);
		}
		catch (InterruptedException e)
		{
			e.printStackTrace();
		}
		
		scheduleDelayedStart();
		
		if (device != null)
			device.dataReader.notifyConnected();
		
		//keep thread running until ReadThread has quit
		while(readThread != null && readThread.isAlive())
		{
			try{
				Thread.sleep(500);
			}
			catch(InterruptedException e){
				e.printStackTrace();
			}
		}
		
		// If openAccessory never started a reader, the wait loop ends at once and disconnection is
		// reported right after the connection notice.
		if (device != null)
			device.connectionWatcher.notifyDisconnected();
	}
}
