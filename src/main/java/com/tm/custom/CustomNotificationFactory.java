/*
 * Builds custom Pushwoosh notifications with Hebrew fonts and right-to-left text.
 * onGenerateNotification logs the push and reads the banner URL and channel id from the message
 * JSON. It then builds a compact layout with getNotificationView and, for large-text channels or
 * when a banner bitmap is present, an expanded one with getNotificationViewExpand. Below API 31
 * the code fills in its own title, icon and time; from API 31 it uses the _12 layouts and skips
 * those. Icons are downloaded synchronously through a Picasso instance backed by an OkHttp client
 * with 20-second timeouts.
 */
package com.tm.custom;

import android.app.Notification;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.jakewharton.picasso.OkHttp3Downloader;
import com.pushwoosh.notification.PushMessage;
import com.pushwoosh.notification.PushwooshNotificationFactory;
import com.squareup.picasso.Picasso;
import com.evmevex.R;
import com.renvevik.custom.CustomTypefaceSpan;
import com.tm.util.NewSsoUtil;
import com.tm.util.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class CustomNotificationFactory extends PushwooshNotificationFactory {

    /**
     * Fonts are loaded once per factory instance; the bold one styles the header on older
     * platforms.
     */
    private Typeface font = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/OpenSansHebrew-Regular.ttf");
    private Typeface fontBold = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/OpenSansHebrew-Bold.ttf");

    /**
     * bannerBitmap gates the banner expanded view and iconBitmap holds the last downloaded icon.
     * Both persist across notifications within the factory instance.
     */
    private Bitmap bannerBitmap = null;
    private Bitmap iconBitmap = null;
    private boolean isOldOs = false;
    private OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build();
    private Picasso picasso = new Picasso.Builder(getApplicationContext())
            .downloader(new OkHttp3Downloader(okHttpClient))
            .build();

    public CustomNotificationFactory() {
        // API 31 is Android 12; from there the _12 layouts are used and the title, icon and time
        // are not set by this code.
        isOldOs = (Build.VERSION.SDK_INT < 31);
    }


    @Override
    public Notification onGenerateNotification(PushMessage pushMessage) {
        try {
            // The log call is wrapped so that a logging failure does not stop the notification
            // from being built.
            NewSsoUtil.sendKibanaLogRequest(getApplicationContext(), "INFO", "Push Notification Received: " + pushMessage.getMessage() + " , " + pushMessage.getCustomData());
        } catch (Exception ignored) {
        }
        String bannerUrl = null;
        // "b" holds the banner URL. If the key is missing or reading fails it stays null, and no
        // banner expanded view is added.
        try {
            bannerUrl = pushMessage.toJson().getString("b");
        } catch (Exception ignored) {

        }
        String channelId = null;
        try {
            // pw_channel selects both the notification channel and the layout; when it is absent,
            // null is passed to setChannelId.
            channelId = pushMessage.toJson().getString("pw_channel");
        } catch (Exception ignored) {

        }
        loadBannerBitmap(bannerUrl);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext())
                .setSmallIcon(R.drawable.pw_notification)
                .setTicker(getContentFromHtml(pushMessage.getTicker()))
                .setContentText(("\u200F" + pushMessage.getMessage()))
                .setColor(ContextCompat.getColor(getApplicationContext(), R.color.main_green_color))
                .setWhen(System.currentTimeMillis())
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setShowWhen(true)
                .setAutoCancel(true)
                .setChannelId(channelId);
        // A channel id containing "LARGE_TEXT", such as "news_LARGE_TEXT", always gets the
        // large-text expanded view and a compact view without the remote icon. Any other channel
        // gets an expanded view only when a non-empty banner URL came with a loaded banner bitmap.
        if (channelId != null && channelId.contains("LARGE_TEXT")) {
            builder.setContent(getNotificationView(pushMessage, true));
            builder.setCustomBigContentView(getNotificationViewExpand(pushMessage, true));
        } else {
            builder.setContent(getNotificationView(pushMessage, false));
            if (bannerUrl != null && !bannerUrl.equals("") && bannerBitmap != null) {
                builder.setCustomBigContentView(getNotificationViewExpand(pushMessage, false));
            }
        }


        Notification notification = builder.build();
        // addSound comes from the Pushwoosh base class and applies the message's sound to the
        // built notification.
        addSound(notification, pushMessage.getSound());
        return notification;
    }


    private void loadBannerBitmap(String url) {

    }


    /**
     * Returns the collapsed layout. With isExpand true, or when no icon could be fetched, the
     * image slot is replaced by the app icon before API 31 or hidden from API 31.
     */
    private RemoteViews getNotificationView(PushMessage pushMessage, boolean isExpand) {
        RemoteViews remoteViews = null;
        if (isOldOs) {
            if (Utils.isSystemDarkMode(getApplicationContext())) {
                remoteViews = new RemoteViews(getApplicationContext().getPackageName(), R.layout.custom_notification_dark);
            } else {
                remoteViews = new RemoteViews(getApplicationContext().getPackageName(), R.layout.custom_notification);
            }
        } else {
            remoteViews = new RemoteViews(getApplicationContext().getPackageName(), R.layout.custom_notification_12);
        }


        String imageUrl = pushMessage.getLargeIconUrl();
        try {
            // Picasso's get() downloads on the calling thread and throws if called on the main
            // thread. Any exception is caught and leaves iconBitmap null; a null or empty URL also
            // takes the fallback below.
            iconBitmap = picasso.load(imageUrl).get();
        } catch (Exception e) {
            iconBitmap = null;
        }
        // Example: a push whose icon downloaded successfully, on a channel without LARGE_TEXT,
        // reaches the else branch and shows that bitmap. The same push on a LARGE_TEXT channel
        // shows the app icon instead.
        if (isExpand || imageUrl == null || imageUrl.equals("") || iconBitmap == null) {
            if (isOldOs) {
                remoteViews.setViewVisibility(R.id.image, View.GONE);
                remoteViews.setViewVisibility(R.id.image_icon, View.VISIBLE);
                remoteViews.setImageViewResource(R.id.image_icon, R.drawable.tm_icon);
                remoteViews.setViewVisibility(R.id.icon_layout_inner, View.GONE);
            } else {
                remoteViews.setViewVisibility(R.id.image_layout, View.GONE);
            }
        } else {
            try {
                remoteViews.setImageViewBitmap(R.id.image, iconBitmap);
            } catch (Exception ignored) {
            }
        }


        remoteViews.setTextViewText(R.id.text, "\u200F" + pushMessage.getMessage());

        if (isOldOs) {
            remoteViews.setImageViewResource(R.id.icon, R.drawable.tm_icon);
            // Before API 31 the layout has its own title, icon and time views, so the header is
            // set here in the bold font and the time is the device's current local time as HH:mm.
            SpannableStringBuilder SS = new SpannableStringBuilder(pushMessage.getHeader());
            CustomTypefaceSpan typefaceSpan = new CustomTypefaceSpan("", fontBold);
            // The span covers the whole header.
            SS.setSpan(typefaceSpan, 0, SS.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            remoteViews.setTextViewText(R.id.title, SS);
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            String currentDateandTime = sdf.format(new Date());

            remoteViews.setTextViewText(R.id.time, currentDateandTime);
        }


        return remoteViews;
    }


    /**
     * Returns the expanded layout. Before API 31, isLargeView picks the large-text variant, and
     * only that variant also gets the bold title and the app icon.
     */
    private RemoteViews getNotificationViewExpand(PushMessage pushMessage, boolean isLargeView) {
        RemoteViews remoteViews = null;
        if (isOldOs) {
            if (isLargeView) {
                remoteViews = new RemoteViews(getApplicationContext().getPackageName(), R.layout.custom_notification_expand_large_text);
            } else {
                remoteViews = new RemoteViews(getApplicationContext().getPackageName(), R.layout.custom_notification_expand);
            }
        } else {
            remoteViews = new RemoteViews(getApplicationContext().getPackageName(), R.layout.custom_notification_expand_12);
        }

        if (isOldOs && isLargeView) {
            SpannableStringBuilder SS = new SpannableStringBuilder(pushMessage.getHeader());
            CustomTypefaceSpan typefaceSpan = new CustomTypefaceSpan("", fontBold);
            SS.setSpan(typefaceSpan, 0, SS.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            remoteViews.setTextViewText(R.id.title, SS);
            remoteViews.setImageViewResource(R.id.icon, R.drawable.tm_icon);
        }

        remoteViews.setTextViewText(R.id.text, "\u200F" + pushMessage.getMessage());

        try {
            // The image view is made visible whether or not a banner bitmap was set.
            if (bannerBitmap != null)
                remoteViews.setImageViewBitmap(R.id.image, bannerBitmap);
            remoteViews.setViewVisibility(R.id.image, View.VISIBLE);
        } catch (Exception ignored) {
        }


        if (isOldOs) {
            // The time stamp uses the same HH:mm format as the collapsed view.
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            String currentDateandTime = sdf.format(new Date());

            remoteViews.setTextViewText(R.id.time, currentDateandTime);
        }
        return remoteViews;
    }


}
