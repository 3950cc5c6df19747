/*
 * Callback that receives a command's result along with the tag identifying it.
 */
package com.evrovan.communal;

public interface CommandCallback
{
    void onCommand(String tag, String result);
}
