/*
 * Receives text that arrived over a link; DataListener passes incoming data here.
 */
package com.evrovan.communal.device;

public interface DataWriter
{
    void notifyDataReceived(String data);
}
