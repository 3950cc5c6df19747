/*
 * Receives command text through handleCommand, with the same signature as SecondaryListener and
 * FallbackListener.
 */
package com.evrovan.communal.listener;

public interface PrimaryListener
{
    void handleCommand(String data);
}
