/*
 * Posts read data to the device's handler as message 2, with the text as obj, so the handler's
 * thread processes it.
 */
package com.evrovan.communal.device;

class CommandSenderImpl implements CommandSender
{
    final DeviceBase device;

    CommandSenderImpl(DeviceBase device)
    {
        this.device = device;
    }

    @Override
    public void notifyReadData(String data)
    {
        this.device.handler.obtainMessage(2, data).sendToTarget();
    }
}
