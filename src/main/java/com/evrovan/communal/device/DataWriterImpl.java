/*
 * Posts incoming text to the device's handler as message 1 with the text as obj, leaving its
 * processing to the handler's thread.
 */
package com.evrovan.communal.device;

class DataWriterImpl implements DataWriter
{
    final DeviceBase device;

    DataWriterImpl(DeviceBase device)
    {
        this.device = device;
    }

    @Override
    public void notifyDataReceived(String data)
    {
        this.device.handler.obtainMessage(1, data).sendToTarget();
    }
}
