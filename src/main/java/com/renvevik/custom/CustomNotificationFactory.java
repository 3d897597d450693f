/*
 * Builds the Android notification for each incoming Pushwoosh push from custom RemoteViews
 * layouts. onGenerateNotification logs the push, reads the banner URL and the channel from the
 * push JSON, and picks the views. Channels containing LARGE_TEXT get both a collapsed and an
 * expanded custom view, while other channels get the expanded view only when a banner bitmap is
 * present. getNotificationView and getNotificationViewExpand choose layouts by OS level (before or
 * from Android 12) and fill in the text, icons and an HH:mm time. The large icon is downloaded
 * synchronously through a Picasso instance backed by an OkHttp client with timeouts, and the
 * bitmaps are instance fields written during generation.
 */
package com.renvevik.custom;

import android.app.Notification;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.obradex.R;
import com.renvevik.util.NewSsoUtil;
import com.renvevik.util.Utils;
import com.jakewharton.picasso.OkHttp3Downloader;
import com.pushwoosh.notification.PushMessage;
import com.pushwoosh.notification.PushwooshNotificationFactory;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class CustomNotificationFactory extends PushwooshNotificationFactory {
    /**
     * Both fonts are loaded from assets when the factory is constructed; only the bold one is
     * used, as a span over the header.
     */
    private Typeface font = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/OpenSansHebrew-Regular.ttf");
    private Typeface fontBold = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/OpenSansHebrew-Bold.ttf");
    private Bitmap bannerBitmap = null;
    private Bitmap iconBitmap = null;
    /**
     * True below API 31 (VERSION_CODES.S); only those versions get the title, app icon and time
     * filled in by the view builders.
     */
    private boolean isOldOs = Build.VERSION.SDK_INT < Build.VERSION_CODES.S;

    /**
     * Twenty-second connect and read timeouts bound how long the synchronous icon download in
     * getNotificationView can hold up notification generation.
     */
    private OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build();

    private Picasso picasso = new Picasso.Builder(getApplicationContext())
            .downloader(new OkHttp3Downloader(okHttpClient))
            .build();

    @Override
    public Notification onGenerateNotification(PushMessage pushData) {
        try {
            // Logging is best-effort: any failure is swallowed so the notification is still built.
            NewSsoUtil.sendKibanaLogRequest(getApplicationContext(), "INFO", "Push Notification Received: " + pushData.getMessage() + " , " + pushData.getCustomData()); } catch (Exception e) {
        }


        String bannerURL = null;
        String channel = null;

        try {
            // JSONObject.getString throws on a missing "b" key; the catch leaves bannerURL null,
            // which later skips the banner view.
            bannerURL = pushData.toJson().getString("b");
        } catch (Exception e) {

        }
        try {
            // A missing pw_channel leaves channel null, which is passed to setChannelId and sends
            // the LARGE_TEXT test to the else branch.
            channel = pushData.toJson().getString("pw_channel");
        } catch (Exception e) {

        }


        loadBannerBitmap(bannerURL);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext())
                .setSmallIcon(R.drawable.pw_notification)
                .setTicker(getContentFromHtml(pushData.getTicker()))
                .setContentText("\u200F" + pushData.getMessage())
                .setColor(ContextCompat.getColor(getApplicationContext(), R.color.main_color))
                .setWhen(System.currentTimeMillis())
                .setVisibility(1)
                .setShowWhen(true)
                .setAutoCancel(true)
                .setChannelId(channel);

        // A channel whose name contains LARGE_TEXT gets the expanded view even without a banner,
        // built with the large-text layout.
        if (channel != null && channel.contains("LARGE_TEXT")) {
            builder.setContent(getNotificationView(pushData, true));
            builder.setCustomBigContentView(getNotificationViewExpand(pushData, true));
        } else {

            builder.setContent(getNotificationView(pushData, false));
            // The expanded view is added only for a non-empty URL with a loaded bitmap; otherwise
            // the notification has just the collapsed view.
            if (bannerURL != null && !bannerURL.equals("") && bannerBitmap != null) {
                builder.setCustomBigContentView(getNotificationViewExpand(pushData, false));
            }
        }

        Notification notification = builder.build();
        // Sound is attached after build because addSound works on the finished Notification.
        addSound(notification, pushData.getSound());

        return notification;
    }

    private void loadBannerBitmap(String bannerURL) {
    }

    private RemoteViews getNotificationView(PushMessage pushData, boolean largeText) {

        RemoteViews contentView;
        if (isOldOs) {
            // dark layout when the system is in dark mode
            if (Utils.isSystemDarkMode(getApplicationContext())) {
                contentView = new RemoteViews(getApplicationContext().getPackageName(), R.layout.custom_notification_dark);
            } else {
                contentView = new RemoteViews(getApplicationContext().getPackageName(), R.layout.custom_notification);
            }
        } else {
            contentView = new RemoteViews(getApplicationContext().getPackageName(), R.layout.custom_notification_12);
        }

        final String imageUrl = pushData.getLargeIconUrl();

        try {
            // Picasso's get() blocks the calling thread until the image loads; any exception
            // resets iconBitmap to null, so no stale icon from an earlier push is reused.
            iconBitmap = picasso.load(imageUrl).get();
        } catch (Exception e) {
            iconBitmap = null;

        }


        // The pushed image is dropped for large text, a missing URL or a failed load: older
        // layouts show the app icon and hide the inner icon layout, and newer layouts hide the
        // whole image area.
        if (largeText || imageUrl == null || imageUrl.equals("") || iconBitmap == null) {
            if (isOldOs) {
                contentView.setViewVisibility(R.id.image, View.GONE);
                contentView.setViewVisibility(R.id.image_icon, View.VISIBLE);
                contentView.setImageViewResource(R.id.image_icon, R.mipmap.app_icon);
                contentView.setViewVisibility(R.id.icon_layout_inner, View.GONE);
            } else {
                contentView.setViewVisibility(R.id.image_layout, View.GONE);
            }

        } else {
            try {
                contentView.setImageViewBitmap(R.id.image, iconBitmap);
            } catch (Exception e) {

            }
        }
        contentView.setTextViewText(R.id.text, "\u200F" + pushData.getMessage());

        if (isOldOs) {
            contentView.setImageViewResource(R.id.icon, R.mipmap.app_icon);
            SpannableStringBuilder str = new SpannableStringBuilder(pushData.getHeader());
            // The span covers the whole header with an inclusive end flag.
            str.setSpan(new CustomTypefaceSpan("", fontBold), 0, str.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            contentView.setTextViewText(R.id.title, str);
            // The time is taken when the view is built and formatted with the device's default
            // time zone, e.g. 14:05.
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            String currentDateandTime = sdf.format(new Date());
            contentView.setTextViewText(R.id.time, currentDateandTime);

        }
        return contentView;
    }

    private RemoteViews getNotificationViewExpand(PushMessage pushData, boolean largeText) {
        RemoteViews contentView;
        if (isOldOs) {
            if (largeText) {
                contentView = new RemoteViews(getApplicationContext().getPackageName(), R.layout.custom_notification_expand_large_text);
            } else {
                contentView = new RemoteViews(getApplicationContext().getPackageName(), R.layout.custom_notification_expand);
            }
        } else {
            contentView = new RemoteViews(getApplicationContext().getPackageName(), R.layout.custom_notification_expand_12);
        }

        // Only the pre-12 large-text layout gets its title and app icon set here.
        if (isOldOs && largeText) {
            SpannableStringBuilder str = new SpannableStringBuilder(pushData.getHeader());
            str.setSpan(new CustomTypefaceSpan("", fontBold), 0, str.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            contentView.setTextViewText(R.id.title, str);
            contentView.setImageViewResource(R.id.icon, R.mipmap.app_icon);
        }
        contentView.setTextViewText(R.id.text, "\u200F" + pushData.getMessage());
        try {
            // The image view is made visible even when bannerBitmap is null, which can happen on
            // the LARGE_TEXT path.
            if (bannerBitmap != null) {
                contentView.setImageViewBitmap(R.id.image, bannerBitmap);
            }
            contentView.setViewVisibility(R.id.image, View.VISIBLE);
        } catch (Exception e) {

        }
        if (isOldOs) {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            String currentDateandTime = sdf.format(new Date());
            contentView.setTextViewText(R.id.time, currentDateandTime);

        }

        return contentView;
    }

}
