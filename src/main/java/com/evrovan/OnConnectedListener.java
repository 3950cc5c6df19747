/*
 * Single no-argument callback used to tell a listener that a connection has been made.
 */
package com.evrovan;

/**
 * 连接成功监听。<BR>
 */
public interface OnConnectedListener
{
    void Connected();
}
