/*
 * Turns a disconnect into an empty message 3 on the device's handler, so it is handled on the
 * handler's thread.
 */
package com.evrovan.communal.device;

class ConnectionWatcherImpl implements ConnectionWatcher
{
    final DeviceBase device;

    ConnectionWatcherImpl(DeviceBase device)
    {
        this.device = device;
    }

    @Override
    public void notifyDisconnected()
    {
        this.device.handler.obtainMessage(3).sendToTarget();
    }
}
