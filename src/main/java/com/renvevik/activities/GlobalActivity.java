/*
 * Base activity that applies a light or dark theme and styles the system bars for its subclasses.
 * onCreate picks the theme before super.onCreate, so the window and any views a subclass inflates
 * afterwards use it. Each onResume reapplies the theme (except for NewMainActivity), makes the
 * status bar transparent and picks dark or light status icons to match. Subclasses call
 * setStatusBarColor, setNavigationBarColor and onBackClick as needed, and may override the empty
 * network callbacks and getPageType.
 */
package com.renvevik.activities;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.github.curioustechizen.android.apppause.AbstractAppPauseActivity;
import com.obradex.R;
import com.renvevik.interfaces.INetworkListener;
import com.renvevik.util.Utils;

public class GlobalActivity extends AbstractAppPauseActivity implements INetworkListener {

    public static float HEADER_HEIGHT_RATIO = 0.07f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (Utils.needToActivateDarkMode(this)) {
            setTheme(R.style.MyAppThemeDark);
        } else {
            setTheme(R.style.MyAppTheme);
        }
        super.onCreate(savedInstanceState);
    }

    public void setStatusBarColor(int color) {
        Window window = getWindow();
        // The status bar colour only takes effect when the window draws the system bar backgrounds
        // and the translucent status flag is off, so both flags are set before the colour.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(color);
    }

    public void setNavigationBarColor() {
        try {
            TypedValue typedValue = new TypedValue();
            // resolveAttribute with resolveRefs true leaves the theme's colour resource id in
            // resourceId. Any failure while resolving or applying the colour is swallowed, and the
            // navigation bar keeps its current colour.
            getTheme().resolveAttribute(R.attr.navBarBgColor, typedValue, true);
            final int color2 = typedValue.resourceId;
            getWindow().setNavigationBarColor(Utils.getColor(this, color2));
        } catch (Exception e) {
        }
    }

    /**
     * Pops the navigation back stack of the fragment with id nav_host_fragment. It does nothing
     * when the current layout has no such fragment.
     */
    public void onBackClick(View view) {
        FragmentManager fm = getSupportFragmentManager();
        NavHostFragment navHostFragment = (NavHostFragment) fm.findFragmentById(R.id.nav_host_fragment);
        if (navHostFragment != null) {
            NavController navController = navHostFragment.getNavController();
            navController.popBackStack();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // NewMainActivity is left out of this reapplication; every other subclass reapplies the
        // theme on each resume.
        if (!(this instanceof NewMainActivity)) {
            if (Utils.needToActivateDarkMode(this)) {
                setTheme(R.style.MyAppThemeDark);
            } else {
                setTheme(R.style.MyAppTheme);
            }
        }

        setStatusBarColor(Utils.getColor(this, R.color.transparent));

        try {
            View decor = getWindow().getDecorView();
            // In light mode the light-status-bar flag gives dark icons on the transparent bar. In
            // dark mode, 0 clears every system UI flag, which gives light icons.
            if (!Utils.needToActivateDarkMode(this)) {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                decor.setSystemUiVisibility(0);
            }
        } catch (Exception e) {
        }

    }

    /**
     * INetworkListener callbacks are empty by default; subclasses that need network results
     * override them.
     */
    @Override
    public void onSuccess(Object object) {

    }

    @Override
    public void onFail(Exception e) {

    }

    /**
     * Default page type for subclasses that do not override it.
     */
    public String getPageType() {
        return "Misc";
    }
}
