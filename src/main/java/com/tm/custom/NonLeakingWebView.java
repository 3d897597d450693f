/*
 * WebView built so that it does not hold an Activity. Each constructor passes the application
 * context to WebView, and destroy also clears a static platform field by reflection.
 * MyWebViewClient keeps its Activity only through a weak reference.
 */
package com.tm.custom;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public class NonLeakingWebView extends WebView {

    public NonLeakingWebView(Context context) {
        super(context.getApplicationContext());
    }

    public NonLeakingWebView(Context context, AttributeSet attrs) {
        super(context.getApplicationContext(), attrs);
    }

    public NonLeakingWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context.getApplicationContext(), attrs, defStyle);
    }

    private static Field sConfigCallback;

    static {
        try {
            // The reflective lookup runs once, when the class loads. If the class or field is not
            // found, the exception is ignored, sConfigCallback stays null, and destroy skips the
            // clearing.
            sConfigCallback = Class.forName("android.webkit.BrowserFrame").getDeclaredField("sConfigCallback");
            sConfigCallback.setAccessible(true);
        } catch (Exception e) {
        }
    }

    @Override
    public void destroy() {
        super.destroy();

        try {
            // For a static field, set takes null as the target object. Unlike a failed lookup, a
            // failure here is rethrown as a RuntimeException.
            if (sConfigCallback != null) sConfigCallback.set(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static class MyWebViewClient extends WebViewClient {
        protected WeakReference<Activity> activityRef;

        public MyWebViewClient(Activity activity) {
            // activityRef.get() returns null once the Activity has been collected, so subclasses
            // must check for that.
            this.activityRef = new WeakReference<Activity>(activity);
        }
    }
}
