// Stands in for the Pushwoosh SDK (com.pushwoosh:pushwoosh), which is not served: there is no push
// service here, so registering gets no token and no push arrives.
package com.pushwoosh.notification;

import android.app.Notification;
import android.content.Context;
import android.net.Uri;
import android.text.Html;

public abstract class PushwooshNotificationFactory {
    public abstract Notification onGenerateNotification(PushMessage pushMessage);

    /** The application, as the SDK gives it to the factory it creates. */
    public Context getApplicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** Plays the sound the push names: "default", or a raw resource of the app. */
    protected void addSound(Notification notification, String sound) {
        if (sound == null || sound.isEmpty()) return;
        if ("default".equals(sound)) {
            notification.defaults |= Notification.DEFAULT_SOUND;
            return;
        }
        Context context = getApplicationContext();
        String name = sound.contains(".") ? sound.substring(0, sound.lastIndexOf('.')) : sound;
        int id = context.getResources().getIdentifier(name, "raw", context.getPackageName());
        if (id != 0) notification.sound = Uri.parse("android.resource://" + context.getPackageName() + "/" + id);
    }

    /** The text of a push field that may carry HTML, as plain styled text. */
    protected CharSequence getContentFromHtml(String content) {
        return content == null ? null : Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY);
    }
}
