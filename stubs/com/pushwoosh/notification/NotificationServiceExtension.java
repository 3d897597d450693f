// Stands in for the Pushwoosh SDK (com.pushwoosh:pushwoosh), which is not served: a push handed to
// handleMessage (as the push service hands one that reaches the device) is shown with the factory that
// the manifest's com.pushwoosh.notification_factory names, and tapping it opens the app's launcher
// with the push's payload under PUSH_RECEIVE_EVENT.
package com.pushwoosh.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class NotificationServiceExtension {
    private static int lastId;

    public final void handleMessage(Bundle pushBundle) {
        try {
            Context context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            String factory = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString("com.pushwoosh.notification_factory");
            PushMessage message = new PushMessage(pushBundle);
            Notification notification = ((PushwooshNotificationFactory) Class.forName(factory).getConstructor().newInstance())
                    .onGenerateNotification(message);
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                    .putExtra("PUSH_RECEIVE_EVENT", message.toJson().toString());
            // Each push gets a new id, so notifications never replace one another, whatever
            // setMultiNotificationMode asks.
            int id = ++lastId;
            notification.contentIntent = PendingIntent.getActivity(context, id, launch,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, notification);
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
