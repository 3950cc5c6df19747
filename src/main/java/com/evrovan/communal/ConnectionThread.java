package com.evrovan.communal;

import android.content.Context;

import com.evrovan.communal.listener.StatusListener;
import com.evrovan.communal.device.DeviceBase;
import com.evrovan.communal.transport.CommandDispatcher;
import com.evrovan.communal.transport.DataListener;
import com.evrovan.communal.transport.WriteThread;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 连接线程。<BR>
 * 本类用于在一个后台线程中进行设备连接的等待并维持连接时状态。<BR>
 * 本类是一个抽象类，请使用实现它的子类实例。<BR>
 */
public abstract class ConnectionThread extends Thread
{
    protected Context context;
    
    protected StatusListener listener = null;
    /**
     * The streams stay null until a subclass opens the connection.
     */
    protected InputStream inputStream = null;
    protected OutputStream outputStream = null;
    /**
     * Left null here. Anything that reads it through getDispatcher must allow for it being unset.
     */
    public CommandDispatcher dispatcher = null;
    protected DataListener protocol = null;
    protected DeviceBase device = null;
    public ConnectionManager connectionManager = null;
    /**
     * Runs the writes one at a time in the order they were sent, on one thread, a notch above
     * normal priority, that ends when idle.
     */
    private final ExecutorService writer = new ThreadPoolExecutor(0, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new ThreadFactory()
    {
        @Override
        public Thread newThread(Runnable write)
        {
            Thread thread = new Thread(write);
            thread.setPriority(Thread.MAX_PRIORITY - 4);
            return thread;
        }
    });
    
    public ConnectionThread(Context context, DeviceBase device)
    {
        this.context = context;
        // Each connection thread owns its own manager and protocol handler, built from the same
        // device.
        connectionManager = new ConnectionManager(context);
        this.protocol = new DataListener(device);
        this.device = device;
    }
    
    /**
     * 设置状态监听。<BR>
     * @param listener 监听
     */
    public void setListener(StatusListener listener)
    {
        this.listener = listener;
    }
    
    /**
     * 发送一条文本数据。<BR>
     * <BR>
     * @param message 要发送的内容。
     */
    public void send(String message)
    {
        // String.getBytes uses the platform default charset, so the bytes on the wire depend on
        // the device locale.
        send(message.getBytes());
    }

    public void send(byte[] bytes)
    {
        WriteThread writeThread = new WriteThread(this, bytes);
        // The writes of all sends go through one writer, so they reach the stream in send order.
        writer.execute(writeThread);
    }
    
    public abstract boolean disconnect();
    
    /**
     * 获得状态监听。<BR>
     * @return listener
     */
    public StatusListener getListener()
    {
        return listener;
    }
    
    /**
     * 获得指令派发器。<BR>
     * @return {@link CommandDispatcher CommandDispatcher}
     */
    public CommandDispatcher getDispatcher()
    {
        return dispatcher;
    }

    /**
     * 获得数据传输通道的处理程序。<BR>
     * @return protocol
     */
    public DataListener getProtocol()
    {
        return protocol;
    }

    /**
     * 获得输入流。<BR>
     * @return InputStream
     */
    public InputStream getInputStream()
    {
        return inputStream;
    }

    /**
     * 获得输出流。<BR>
     * @return OutputStream
     */
    public OutputStream getOutputStream()
    {
        return outputStream;
    }
    
    public DeviceBase getDevice()
    {
        return device;
    }
}
