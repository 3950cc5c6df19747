/*
 * Told when a link could not be opened, as ConnectThread does when opening fails.
 */
package com.evrovan.communal.device;

public interface ErrorHandler
{
    void notifyConnectFailed();
}
