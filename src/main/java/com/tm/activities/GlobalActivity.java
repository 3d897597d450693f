/*
 * Base activity for the app's screens: it applies the light or dark theme, colours the status bar
 * and sizes the page header, and it names the page type for subclasses. The theme is chosen before
 * super.onCreate, then chosen again in onResume, where the status bar also turns transparent and
 * its icon colour is set to match. The INetworkListener callbacks do nothing here, leaving
 * subclasses to override them.
 */
package com.tm.activities;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.github.curioustechizen.android.apppause.AbstractAppPauseActivity;
import com.evmevex.R;
import com.renvevik.interfaces.INetworkListener;
import com.tm.util.Utils;

public class GlobalActivity extends AbstractAppPauseActivity implements INetworkListener {

    /**
     * Header height as a share of screen height; a 2000 px screen gives a 140 px header.
     */
    public static float HEADER_HEIGHT_RATIO = 0.07f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that it is in place when the views are
        // created.
        if (Utils.needToActivateDarkMode(this))
            setTheme(R.style.MyAppThemeDark);
        else
            setTheme(R.style.MyAppTheme);
        super.onCreate(savedInstanceState);
        setStatusBarColor(getResources().getColor(R.color.black));
    }

    public void setStatusBarColor(int color) {
        Window window = getWindow();
        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The colour only takes effect with system bar backgrounds drawn and translucent status
        // cleared, which is why both flags are set first.
        window.setStatusBarColor(color);
    }

    public void onSuccess(Object object) {
    }

    public void onFail(Exception exception) {
    }

    /**
     * Gives the header and its background image the ratio-based height. With top padding, both are
     * pushed down by the status bar height so they sit below it. A view missing from the layout is
     * skipped. The casts need RelativeLayout parents, and any exception leaves the inflated sizes
     * unchanged.
     */
    protected void setHeaderSizeAndPadding(boolean isThereTopPadding) {
        try {
            View headerView = findViewById(R.id.page_header);
            View headerImage = findViewById(R.id.section_header_bg);
            int statusBarHeight = Utils.getStatusBarHeight(this);
            int height = Math.round(Utils.getScreenHeight(this) * HEADER_HEIGHT_RATIO);

            if (headerView != null) {
                RelativeLayout.LayoutParams headerParams = (RelativeLayout.LayoutParams) headerView.getLayoutParams();
                if (isThereTopPadding)
                    headerParams.topMargin = statusBarHeight;
                headerParams.height = height;
                headerView.setLayoutParams(headerParams);
            }
            if (headerImage != null) {
                RelativeLayout.LayoutParams headerImageParams = (RelativeLayout.LayoutParams) headerImage.getLayoutParams();
                if (isThereTopPadding)
                    headerImageParams.topMargin = statusBarHeight;
                headerImageParams.height = height;
                headerImage.setLayoutParams(headerImageParams);
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Utils.needToActivateDarkMode(this))
            setTheme(R.style.MyAppThemeDark);
        else
            setTheme(R.style.MyAppTheme);
        // Replaces the black bar set in onCreate with a transparent one.
        setStatusBarColor(Utils.getColor(this, R.color.transparent));
        try {
            View decorView = getWindow().getDecorView();
            // Dark mode gets light status icons (flag 0); the light theme gets dark icons so they
            // stay visible.
            if (Utils.needToActivateDarkMode(this))
                decorView.setSystemUiVisibility(0);//light status bar icons
            else
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//dark status bar icons
        } catch (Exception e) {}
    }

    public void onBackClick(View v) {
        finish();
        // Slide animations play on this exit instead of the default transition.
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
    }

    public String getPageType() {
        String pageType;
        // The order of checks matters: a MainActivity that is the home page becomes "Home" before
        // the general MainActivity check would make it "Section".
        if (this instanceof ArticlePageActivity)
            pageType = "Article";
        else if ((this instanceof MainActivity) && ((MainActivity) this).isHp())
            pageType = "Home";
        else if ((this instanceof SectionActivity) || (this instanceof MainActivity))
            pageType = "Section";
        else
            pageType = "Misc";
        return pageType;
    }
}
