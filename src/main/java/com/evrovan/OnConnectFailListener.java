/*
 * Single no-argument callback used to report to a listener that a connection attempt failed.
 */
package com.evrovan;

/**
 * 连接失败监听。<BR>
 */
public interface OnConnectFailListener
{
    void ConnectFail();
}
