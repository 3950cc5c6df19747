/*
 * Each instance performs one write and then ends, so a new WriteThread is made and started for
 * every payload.
 */
package com.evrovan.communal.transport;

import com.evrovan.communal.ConnectionThread;

import java.io.IOException;
import java.io.OutputStream;

/**
 * 写线程：把一段字节写入连接线程的输出流。<BR>
 */
public class WriteThread extends Thread
{
    private ConnectionThread thread;
    private byte[] data;

    public WriteThread(ConnectionThread thread, byte[] data)
    {
        this.thread = thread;
        this.data = data;
    }

    @Override
    public void run()
    {
        try
        {
            // The stream is fetched when the thread runs, not when it is created. A write or flush
            // failure is only printed, and the caller is never told.
            OutputStream output = thread.getOutputStream();
            output.write(data);
            output.flush();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }
}
