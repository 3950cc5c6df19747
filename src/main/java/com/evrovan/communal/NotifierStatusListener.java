package com.evrovan.communal;

import com.evrovan.communal.listener.StatusListener;

/**
 * Refreshes the notifier's notification whenever the connection state changes.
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
        notifier.finish();
    }
}
