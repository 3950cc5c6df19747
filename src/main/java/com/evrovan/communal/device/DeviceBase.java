/*
 * Base for a communication device. It stores the listeners the app sets and a set of helper
 * objects, each given this device. Status arrives as Handler messages through StatusHandler, and
 * data messages reach handleRawData. There the CommandParser consumes brace-delimited commands,
 * sending them to CommandListenerImpl. Any text left over goes to the data listener and then to
 * the subclass's onDataParsed.
 */
package com.evrovan.communal.device;

import android.content.Context;
import android.os.Handler;

import com.evrovan.OnConnectFailListener;
import com.evrovan.OnConnectedListener;
import com.evrovan.OnDataReceive;
import com.evrovan.OnDataReceiveBattery;
import com.evrovan.OnDisconnectListener;
import com.evrovan.OnNotifyIntentCaller;
import com.evrovan.OnReadDataReceive;
import com.evrovan.communal.CommandParser;

/**
 * 通信设备的基础对象封装。<BR>
 * 本类封装了最基础的对设备的操作以及逻辑，并提供了扩充。<BR>
 * <BR>
 */
public abstract class DeviceBase
{
    /**
     * Static, so setAddress on any device changes the address for all of them. StatusHandler
     * reports this value with read data.
     */
    protected static String address = "";
    protected Context context;
    private OnDataReceive dataListener = null;
    protected OnDataReceiveBattery batteryListener = null;
    OnReadDataReceive readListener = null;
    OnConnectedListener connectedListener = null;
    OnConnectFailListener connectFailListener = null;
    OnDisconnectListener disconnectListener = null;
    OnNotifyIntentCaller intentCaller = null;
    public DataReader dataReader = new DataReaderImpl(this);
    public IntentInitializer intentInitializer = new IntentInitializerImpl(this);
    public CommandSender commandSender = new CommandSenderImpl(this);
    public ConnectionWatcher connectionWatcher = new ConnectionWatcherImpl(this);
    public DataWriter dataWriter = new DataWriterImpl(this);
    public ErrorHandler errorHandler = new ErrorHandlerImpl(this);
    
    /**
     * Handler's no-argument constructor binds to the constructing thread's Looper, so a device
     * must be created on a thread that has one.
     */
    protected Handler handler = new StatusHandler(this);
    private CommandParser commandParser;
    
    public DeviceBase(Context context)
    {
        this.context = context;
        // Runs after the field initializers, so every helper object already exists when the parser
        // is set up.
        this.initCommandParser();
    }
    
    public void setAddress(String address)
    {
        DeviceBase.address = address;
    }
    
    public void setConnectFailListener(OnConnectFailListener onConnectFailListener)
    {
        this.connectFailListener = onConnectFailListener;
    }
    
    public void setConnectedListener(OnConnectedListener onConnectedListener)
    {
        this.connectedListener = onConnectedListener;
    }
    
    public void setDataReceiveListener(OnDataReceive onDataReceiveListener)
    {
        this.dataListener = onDataReceiveListener;
    }
    
    public void setBatteryListener(OnDataReceiveBattery onDataReceiveBatteryListener)
    {
        this.batteryListener = onDataReceiveBatteryListener;
    }
    
    private void initCommandParser()
    {
        this.commandParser = new CommandParser();
        this.commandParser.setListener(new CommandListenerImpl(this));
    }
    
    public void setDisconnectListener(OnDisconnectListener listener)
    {
        this.disconnectListener = listener;
    }
    
    public void setNotifyIntentListener(OnNotifyIntentCaller listener)
    {
        this.intentCaller = listener;
    }
    
    public void setReadDataListener(OnReadDataReceive listener)
    {
        this.readListener = listener;
    }
    
    protected void handleRawData(String rawData)
    {
        String commandParsed = commandParser.parse(rawData);
        // An empty result means the parser consumed the text as command content. Only text left
        // over is delivered, first to the app listener, then to onDataParsed.
        if ((dataListener != null) && (!commandParsed.equals("")))
        {
            dataListener.DataReceive(commandParsed);
        }
        if (!commandParsed.equals(""))
        {
            onDataParsed(commandParsed);
        }
    }
    
    protected abstract void onDataParsed(String rawData);
    
    protected abstract void onResponse(String tag, String result);
    
    protected abstract void onReadDataReceived(String address, String rawData);
}
