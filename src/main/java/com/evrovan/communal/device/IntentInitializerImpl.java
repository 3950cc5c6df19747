/*
 * Lets the device's intent caller, when set, replace the notification intent; otherwise the given
 * intent comes back unchanged.
 */
package com.evrovan.communal.device;

import android.content.Intent;

class IntentInitializerImpl implements IntentInitializer
{
    final DeviceBase device;
    
    IntentInitializerImpl(DeviceBase device)
    {
        this.device = device;
    }
    
    @Override
    public Intent initIntent(Intent intent)
    {
        if (this.device.intentCaller != null)
        {
            intent = this.device.intentCaller.initIntent(intent);
        }
        
        return intent;
    }
}
