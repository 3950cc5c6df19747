package com.evrovan.communal;

import com.evrovan.communal.listener.StatusListener;

/**
 * Refreshes the notifier's notification when the connection state changes while the link is open.
 */
class NotifierStatusListener implements StatusListener
{
    final ServiceNotifier notifier;

    NotifierStatusListener(ServiceNotifier notifier)
    {
        this.notifier = notifier;
    }

    @Override
    public void onStateChanged(boolean connected)
    {
        // A closed link has null streams; its notifier removes the notification once the link ends.
        if (notifier.connectionThread.getOutputStream() != null)
        {
            // Called for both states alike; the connected flag is never read.
            notifier.finish();
        }
    }
}
