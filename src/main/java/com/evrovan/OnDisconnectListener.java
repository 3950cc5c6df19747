/*
 * Single no-argument callback used to tell a listener that the connection has closed.
 */
package com.evrovan;

/**
 * 断开连接监听。<BR>
 */
public interface OnDisconnectListener
{
    void Disconnected();
}
