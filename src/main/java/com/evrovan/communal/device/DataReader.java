/*
 * Told once a link is open; ConnectThread calls notifyConnected after starting its reader.
 */
package com.evrovan.communal.device;

public interface DataReader
{
    void notifyConnected();
}
