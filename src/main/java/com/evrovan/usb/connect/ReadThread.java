/*
 * Reads raw bytes from a connection's input stream on its own thread and decodes them one byte at
 * a time. Each result goes through the connection's dispatcher, which decides whether the data
 * listener also sees it. The loop runs until setStopped(true) is called.
 */
package com.evrovan.usb.connect;

import com.evrovan.communal.ConnectionThread;
import com.evrovan.communal.transport.CommandDispatcher;
import com.evrovan.communal.transport.DataListener;
import com.evrovan.communal.transport.GbkDecoder;

import java.io.IOException;
import java.io.InputStream;

public class ReadThread extends Thread
{
	private InputStream input = null;
	private DataListener dataListener = null;
	private volatile boolean stopped = false;
	private CommandDispatcher dispatcher = null;
	private byte readBuffer[];
	private int bytesRead;
	
	public ReadThread(ConnectionThread thread)
	{
		this.input = thread.getInputStream();
		this.dataListener =  thread.getProtocol();
		this.dispatcher = thread.getDispatcher();
		readBuffer = new byte[1024];
	}

	protected void readLoop ()
	{
		// stopped is volatile, so this thread sees the flag that teardown sets on another thread.
		while (!this.stopped) 
		{
			if (this.input != null) 
			{
				try {
					bytesRead = this.input.read(readBuffer, 0, readBuffer.length);
					if (bytesRead > 0) 
					{
						for (int i = 0; i < bytesRead; i++) 
						{
							int gbkcode = readBuffer[i];
							if(gbkcode < 0)
							{
								// Java bytes are signed, so this maps each one to 0..255: byte -1
								// becomes 255, and 0x41 stays 65.
								gbkcode += 256;
							}
							String decodedData = GbkDecoder.decode(gbkcode);
							// Only a true from the dispatcher together with a non-empty decoded
							// string reaches the listener.
							if(dispatcher.dispatch(decodedData))
							{
								if(!decodedData.equals(""))
								{
									dataListener.onDataReceived(decodedData);
								}
							}
						}
					}
				}
			    catch (IOException e) 
			    {
			        e.printStackTrace();
			    }
			}
		}
	}
	
	public void setStopped(boolean stop)
	{
		this.stopped = stop;
	}
	
	@Override
	public void run ()
	{
		readLoop();
	}
}
