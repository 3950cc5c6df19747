/*
 * Holds the connection thread and, when one is set, at once reports state true to that thread's
 * status listener.
 */
package com.evrovan.communal;

import android.content.Context;

import com.evrovan.communal.security.SessionIdGenerator;

public class ConnectionManager
{
    private int state = 48;
    
    private ConnectionThread thread;
    private SessionIdGenerator sessionIds = null;
    private Context context;
    private boolean connected = false;
    
    public ConnectionManager(Context context)
    {
        this.context = context;
    }
    
    private void applyListener()
    {
        if (this.thread.getListener() != null)
        {
            this.thread.getListener().onStateChanged(true);
        }
    }
    
    public void setThread(ConnectionThread thread)
    {
        this.thread = thread;
        // Only a listener already set on the thread is told. A listener added later gets nothing
        // from this call.
        applyListener();
    }
}
