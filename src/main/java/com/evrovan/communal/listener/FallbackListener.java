/*
 * Receives command text through handleCommand, with the same signature as PrimaryListener and
 * SecondaryListener.
 */
package com.evrovan.communal.listener;

public interface FallbackListener
{
    void handleCommand(String data);
}
