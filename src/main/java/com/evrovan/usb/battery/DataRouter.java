/*
 * Routes decoded messages to a sink when one is set and returns false, so the reader does not also
 * pass them to its data listener; without a sink the base dispatcher decides.
 */
package com.evrovan.usb.battery;

import com.evrovan.communal.transport.CommandDispatcher;
import com.evrovan.usb.connect.device.UsbMessageSink;

public class DataRouter extends CommandDispatcher {

	private UsbMessageSink sink = null;
	
	public void setSink(UsbMessageSink sinkListener)
	{
		sink = sinkListener;
	}
	
	@Override
    public boolean dispatch(String message){
    	if(sink != null)
    	{
    		sink.onMessage(message);
    		return false;
    	}
    	
    	return super.dispatch(message);
	}

}
