/*
 * Accepts read data as text; CommandSenderImpl posts it to the device's handler.
 */
package com.evrovan.communal.device;

public interface CommandSender
{
    void notifyReadData(String data);
}
