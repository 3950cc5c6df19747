/*
 * Reports a failed connection as an empty message 4 on the device's handler, queued for the
 * handler's thread.
 */
package com.evrovan.communal.device;

class ErrorHandlerImpl implements ErrorHandler
{
    final DeviceBase device;

    ErrorHandlerImpl(DeviceBase device)
    {
        this.device = device;
    }

    @Override
    public void notifyConnectFailed()
    {
        this.device.handler.obtainMessage(4).sendToTarget();
    }
}
