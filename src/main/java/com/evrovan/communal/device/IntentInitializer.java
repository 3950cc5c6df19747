/*
 * Prepares a given intent and returns the intent the caller should use.
 */
package com.evrovan.communal.device;

import android.content.Intent;

public interface IntentInitializer
{
    Intent initIntent(Intent intent);
}
