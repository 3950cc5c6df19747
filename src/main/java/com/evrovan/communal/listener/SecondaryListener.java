/*
 * Receives command text through handleCommand, with the same signature as PrimaryListener and
 * FallbackListener.
 */
package com.evrovan.communal.listener;

public interface SecondaryListener
{
    void handleCommand(String data);
}
