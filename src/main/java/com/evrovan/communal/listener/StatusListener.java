/*
 * Told of connection state changes: true when the link is up, false when it is down.
 */
package com.evrovan.communal.listener;

public interface StatusListener
{
    void onStateChanged(boolean connected);
}
