/*
 * Told when an open link ends; ConnectThread calls it once its socket closes.
 */
package com.evrovan.communal.device;

public interface ConnectionWatcher
{
    void notifyDisconnected();
}
