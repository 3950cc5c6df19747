/*
 * Forwards each command result, with its tag, straight to the owning device's onResponse on the
 * caller's thread.
 */
package com.evrovan.communal.device;

import com.evrovan.communal.CommandCallback;

class CommandListenerImpl implements CommandCallback
{
    final DeviceBase device;

    CommandListenerImpl(DeviceBase device)
    {
        this.device = device;
    }

    @Override
    public void onCommand(String tag, String result)
    {
        this.device.onResponse(tag, result);
    }
}
