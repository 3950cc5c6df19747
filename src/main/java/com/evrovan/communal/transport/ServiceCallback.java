/*
 * Base callback holding the owning notifier, the notifier's context copied at construction, and
 * lastText for subclasses, so the notifier's context must be set first.
 */
package com.evrovan.communal.transport;

import android.content.Context;

import com.evrovan.communal.ServiceNotifier;

public class ServiceCallback
{
    protected ServiceNotifier service;
    protected String lastText = "";
    protected Context context;
    
    public ServiceCallback(ServiceNotifier service)
    {
        this.service = service;
        this.context = this.service.context;
    }
}
