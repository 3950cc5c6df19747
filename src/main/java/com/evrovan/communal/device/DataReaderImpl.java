/*
 * Turns a successful connection into an empty message 0 posted to the device's handler.
 */
package com.evrovan.communal.device;

class DataReaderImpl implements DataReader
{
    final DeviceBase device;

    DataReaderImpl(DeviceBase device)
    {
        this.device = device;
    }

    @Override
    public void notifyConnected()
    {
        this.device.handler.obtainMessage(0).sendToTarget();
    }
}
