/*
 * Abstract thread that shows status-bar notifications for a connection thread it owns. The
 * constructor gets the notification manager and builds the intent a tap opens. It then creates a
 * BatteryMonitor callback and calls the subclass's prepare. run hooks a status listener onto the
 * connection thread, starts it, runs the subclass's process, and waits for the connection thread
 * to end. It then stops battery monitoring and cancels both notifications. notificationId and
 * foregroundId are static, so every instance shares them.
 */
package com.evrovan.communal;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.evrovan.bluetooth.resource.ResourceHelper;
import com.evrovan.communal.transport.ServiceCallback;
import com.evrovan.usb.battery.BatteryMonitor;
import com.evrovan.usb.connect.ATService;

/**
 * 服务通知线程。<BR>
 * 本类包含了一个线程，主要用于显示通知栏消息以及维持连接线程。<BR>
 * <BR>
 */
public abstract class ServiceNotifier extends Thread
{
    protected String title;
    public String message;
    public String tickerText;
    protected String summary;
    
    protected static int notificationId;
    protected static int foregroundId;
    protected int iconResId;
    protected int smallIcon;
    protected ConnectionThread connectionThread = null;
    public Context context = null;
    
    protected NotificationManager notificationManager = null;
    protected ServiceCallback callback;
    
    protected Intent intent = null;
    protected PendingIntent pendingIntent = null;
    
    public ServiceNotifier(Context context, ConnectionThread connectionThread)
    {
        this.context = context;
        this.connectionThread = connectionThread;
        callback = new BatteryMonitor(this);
        // initNotification runs first, so prepare can use notificationManager and pendingIntent.
        // Because prepare is called inside this constructor, a subclass's own field initializers
        // have not run yet when it executes.
        initNotification();
        prepare();
    }
    
    private void initNotification()
    {
        notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        intent = new Intent(context, ATService.class);
        // With a device, the device's intent initializer may replace the ATService intent. Without
        // one, the "gs_website" string, if present, turns the intent into a browser view of that
        // address; if it is missing, getString returns null and the ATService intent stays.
        if (connectionThread.getDevice() != null)
            intent = connectionThread.getDevice().intentInitializer.initIntent(intent);
        else
        {
            try
            {
                String url = ResourceHelper.getString(context, "gs_website");
                if (url != null )
                {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
                }
            }
            catch (Exception e)
            {
            }
        }
        // Uses request code 0 and no flags; every notification shown here opens this same
        // pendingIntent.
        pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
    }
    
    protected abstract void prepare();
    
    /**
     * 显示一个通知。<BR>
     * <BR>
     * @param title 通知要显示的标题。
     * @param message 通知要显示的内容。
     * @param smallIcon 小图标ID。
     * @param closable false时表示该通知不能被用户清除。
     * @param notifyId 通知的ID。
     */
    protected void showNotification(String title, String message, int smallIcon, boolean closable, int notifyId)
    {
        long now = System.currentTimeMillis();
        Notification n = new Notification();
        n.icon = smallIcon;
        n.when = now;
        n.setLatestEventInfo(context, title, message, pendingIntent);
        // A non-closable notification gets both flags, so the user can't clear it and it is shown
        // as ongoing.
        if (!closable)
        {
            n.flags |= Notification.FLAG_NO_CLEAR;
            n.flags |= Notification.FLAG_ONGOING_EVENT;
        }
        // The ticker comes from the tickerText field, not a parameter, so set it before calling.
        n.tickerText = tickerText;
        notificationManager.notify(notifyId, n);
    }
    
    /**
     * 使用 Notification.Builder 显示一个通知。<BR>
     * 参数含义同 {@link #showNotification(String, String, int, boolean, int)}。<BR>
     */
    protected void showCompatNotification(String title, String message, int smallIcon, boolean closable, int notifyId)
    {
        long now = System.currentTimeMillis();
        Notification.Builder builder = new Notification.Builder(context);
        builder.setSmallIcon(smallIcon);
        builder.setWhen(now);
        builder.setContentIntent(pendingIntent);
        builder.setContentText(message);
        builder.setContentTitle(title);
        
        // Built through Notification.Builder, but the flags and ticker are then set on the result
        // the same way as in showNotification.
        Notification n = builder.build();
        if (!closable)
        {
            n.flags |= Notification.FLAG_NO_CLEAR;
            n.flags |= Notification.FLAG_ONGOING_EVENT;
        }
        n.tickerText = tickerText;
        notificationManager.notify(notifyId, n);
    }
    
    public abstract void process();
    
    @Override
    public void run()
    {
        try
        {
            // The listener is set before the connection thread starts, so no status event is
            // missed while process runs.
            connectionThread.setListener(new NotifierStatusListener(this));
            connectionThread.start();
            process();
            // join blocks until the connection thread ends, so the cleanup below waits for the
            // connection to finish unless something throws first.
            connectionThread.join();
        }
        catch (Exception e)
        {
            System.out.println(e.toString());
        }
        finally
        {
            if (callback instanceof BatteryMonitor)
            {
                ((BatteryMonitor)callback).stopMonitoring();
            }
            // Done in finally, so both notifications are removed even when starting or processing
            // fails.
            notificationManager.cancel(notificationId);
            notificationManager.cancel(foregroundId);
        }
    }
    
    public abstract void finish();
}
