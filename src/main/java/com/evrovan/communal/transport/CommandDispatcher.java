/*
 * Hands each piece of data to exactly one handler. The per-instance fallbackListener goes first,
 * then the static secondary listener, then the static primary one. dispatch returns true only when
 * none of them is set, so the caller can handle the data itself.
 */
package com.evrovan.communal.transport;

import com.evrovan.communal.listener.FallbackListener;
import com.evrovan.communal.listener.PrimaryListener;
import com.evrovan.communal.listener.SecondaryListener;

/**
 * 指令派发器。<BR>
 * 指令派发器用于把通过通信通道得来的数据，分配给不同的对象进行处理。<BR>
 * 指令派发器分为三级监听器，每次只有一个监听器接收到数据。<BR>
 */
public class CommandDispatcher
{
    /**
     * The primary and secondary listeners are static, so setting either one affects every
     * dispatcher, and a later set replaces the earlier listener.
     */
    private static PrimaryListener primaryListener = null;
    private static SecondaryListener secondaryListener = null;
    private FallbackListener fallbackListener = null;
    
    /**
     * 设置主要优先级指令派发监听器。<BR>
     * <BR>
     * @param listener 指令派发监听器。
     */
    public static void setPrimaryListener(PrimaryListener listener)
    {
        CommandDispatcher.primaryListener = listener;
    }
    
    /**
     * 设置次要优先级指令派发监听器。<BR>
     * 已设置时，它先于主要优先级监听器接收数据。<BR>
     * <BR>
     * @param listener 指令派发监听器。
     */
    public static void setSecondaryListener(SecondaryListener listener)
    {
        CommandDispatcher.secondaryListener = listener;
    }
    
    /**
     * 指令派发。<BR>
     * 把数据派发给第一个已设置的监听器，次要优先级的监听器先于主要优先级的监听器。<BR>
     * <BR>
     * @param data 数据。
     * @return 没有任何监听器时为 true。
     */
    public boolean dispatch(String data)
    {
        boolean defaultResult = false;

        // Only the first non-null listener in this order sees the data. The listeners after it
        // receive nothing for this call.
        if (this.fallbackListener != null)
        {
            this.fallbackListener.handleCommand(data);
        }
        else 
        if (CommandDispatcher.secondaryListener != null)
        {
            CommandDispatcher.secondaryListener.handleCommand(data);
        }
        else 
        if (CommandDispatcher.primaryListener != null)
        {
            CommandDispatcher.primaryListener.handleCommand(data);
        }
        else 
        {
            defaultResult = true;
        }

        return defaultResult;
    }
}
