/*
 * Hook that receives a notification's intent and returns the intent to use in its place.
 */
package com.evrovan;

import android.content.Intent;

/**
 * 通知意图监听，可替换通知栏消息的意图。<BR>
 */
public interface OnNotifyIntentCaller
{
    Intent initIntent(Intent intent);
}
