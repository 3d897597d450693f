package com.tm.activities;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evmevex.R;
import com.evmevex.databinding.MediaPlayerBinding;
import com.tm.controller.MainController;
import com.tm.fragments.MenuFragment;
import com.tm.util.Utils;

/**
 * Base of the screens with the bottom bar: the menu that the alef logo opens over the page, the
 * logo's animations, the podcast player layout and image sharing.
 */
public class BottomMenuLayoutActivity extends GlobalActivity {

    /**
     * These are the values of menuIconStatus; this class only stores it.
     */
    public static final int MENU_ICON_STATUS_ALEF = 0;
    public static final int MENU_ICON_STATUS_MENU = 1;

    // Lottie animations in assets
    public static final String ANIMATION_ALEF_TO_MENU = "alef_to_menu.json";
    public static final String ANIMATION_MENU_TO_ALEF = "menu_to_alef.json";
    public static final String ANIMATION_BOTTOM_EQUALIZER = "bottom_equalizer.json";
    public static final String NEW_ANIMATION_ALEF_TO_MENU = "new_alef_to_menu.json";
    public static final String NEW_ANIMATION_ALEF_TO_MENU_DARK = "new_alef_to_menu_dark.json";
    public static final String NEW_ANIMATION_MENU_TO_ALEF = "new_menu_to_alef.json";
    public static final String NEW_ANIMATION_MENU_TO_ALEF_DARK = "new_menu_to_alef_dark.json";
    public static final String NEW_ANIMATION_ALEF_TO_CLOSE = "new_alef_to_close.json";
    public static final String NEW_ANIMATION_ALEF_TO_CLOSE_DARK = "new_alef_to_close_dark.json";
    public static final String NEW_ANIMATION_CLOSE_TO_ALEF = "new_close_to_alef.json";
    public static final String NEW_ANIMATION_CLOSE_TO_ALEF_DARK = "new_close_to_alef_dark.json";

    private int menuIconStatus = MENU_ICON_STATUS_ALEF;
    private MenuFragment menuFragment;
    private MediaPlayerBinding playerBinding;

    /**
     * The alef logo toggles the menu, and a tap on the gray layer under the open menu closes it.
     */
    public void initBottomLayoutElements() {
        View logo = findViewById(R.id.bottom_menu_logo);
        // A layout may lack the logo or the gray layer; that control is then simply not wired.
        if (logo != null)
            logo.setOnClickListener(v -> toggleMenu());
        View gray = findViewById(R.id.lock_menu_gray_layout);
        if (gray != null)
            gray.setOnClickListener(v -> closeMenu(true));
    }

    public void toggleMenu() {
        if (isMenuOpen())
            closeMenu(true);
        else
            openMenu();
    }

    /**
     * The menu is a MenuFragment shown in the gray layer above the page; a layout without that
     * layer has no menu.
     */
    public void openMenu() {
        View gray = findViewById(R.id.lock_menu_gray_layout);
        // A second open while the menu is open is ignored, so there is never more than one
        // MenuFragment.
        if (gray == null || isMenuOpen())
            return;
        gray.setVisibility(View.VISIBLE);
        menuFragment = new MenuFragment();
        // commitAllowingStateLoss lets the menu open after the state was saved without throwing.
        // The menu may then be missing after a restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.lock_menu_gray_layout, menuFragment).commitAllowingStateLoss();
        playMenuIconAnimation(Utils.needToActivateDarkMode(this) ? NEW_ANIMATION_ALEF_TO_CLOSE_DARK : NEW_ANIMATION_ALEF_TO_CLOSE);
    }

    public void closeMenu(boolean animate) {
        // A null menuFragment is what isMenuOpen reads as closed, so it is cleared together with
        // the removal.
        if (menuFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(menuFragment).commitAllowingStateLoss();
            menuFragment = null;
        }
        // The gray layer is hidden even when no menu fragment was tracked.
        View gray = findViewById(R.id.lock_menu_gray_layout);
        if (gray != null)
            gray.setVisibility(View.GONE);
        // With animate false the menu closes without touching the logo.
        if (animate)
            playMenuIconAnimation(Utils.needToActivateDarkMode(this) ? NEW_ANIMATION_CLOSE_TO_ALEF_DARK : NEW_ANIMATION_CLOSE_TO_ALEF);
    }

    public boolean isMenuOpen() {
        return menuFragment != null;
    }

    public int getMenuIconStatus() {
        return menuIconStatus;
    }

    public void setMenuIconStatus(int menuIconStatus) {
        this.menuIconStatus = menuIconStatus;
    }

    public void playMenuIconAnimation(String animation) {
        View logo = findViewById(R.id.bottom_menu_logo);
        // A logo that is not a LottieAnimationView plays nothing.
        if (logo instanceof LottieAnimationView) {
            ((LottieAnimationView) logo).setAnimation(animation);
            ((LottieAnimationView) logo).playAnimation();
        }
    }

    /**
     * Without a bottom ad the bottom bar sits on the bottom of the screen.
     */
    public void alignMenuToBottom() {
        View bar = findViewById(R.id.bottom_bar_layout);
        if (bar != null && bar.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bar.getLayoutParams();
            // ABOVE is dropped so that ALIGN_PARENT_BOTTOM can take effect. The params are set
            // again so the bar is laid out anew.
            params.removeRule(RelativeLayout.ABOVE);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            bar.setLayoutParams(params);
        }
    }

    // [start] podcast player

    /**
     * The player layout is added over the page the first time it is asked for, hidden.
     */
    public View getPlayerLayout() {
        // The player layout is inflated only once. Later calls return the same root, so its
        // listeners are never set twice.
        if (playerBinding == null) {
            playerBinding = MediaPlayerBinding.inflate(getLayoutInflater());
            playerBinding.getRoot().setVisibility(View.GONE);
            ((ViewGroup) findViewById(android.R.id.content)).addView(playerBinding.getRoot());
            playerBinding.playerCloseImg.setOnClickListener(v -> closePlayerLayout());
            playerBinding.playerPlayIcn.setOnClickListener(v -> setPlaying(true));
            playerBinding.playerPauseIcn.setOnClickListener(v -> setPlaying(false));
        }
        return playerBinding.getRoot();
    }

    public void setPlayerLayout(String image, String title, String exclusive, String podcastRegister) {
        // This call makes sure the binding exists before its fields are set.
        getPlayerLayout();
        playerBinding.playerMediaTitle.setText(title);
        playerBinding.playerMediaExclusive.setText(exclusive);
        // The register row shows only when podcastRegister is non-empty.
        playerBinding.podcastRegisterLayout.setVisibility(podcastRegister == null || podcastRegister.isEmpty() ? View.GONE : View.VISIBLE);
        // A null or empty image leaves the previous image in place.
        if (image != null && !image.isEmpty())
            Glide.with(this).load(image).into(playerBinding.playerMediaImg);
    }

    /**
     * Shows the player; a non-empty audio url replaces what MainController's media player plays.
     */
    public void openPlayerLayout(String audio) {
        getPlayerLayout().setVisibility(View.VISIBLE);
        if (audio == null || audio.isEmpty())
            return;
        MainController controller = MainController.getInstance();
        // MainController holds a single player. The old one is released before the new one takes
        // its place.
        if (controller.mediaPlayer != null)
            controller.mediaPlayer.release();
        MediaPlayer mediaPlayer = new MediaPlayer();
        controller.mediaPlayer = mediaPlayer;
        try {
            mediaPlayer.setAudioAttributes(new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build());
            mediaPlayer.setDataSource(audio);
            // Playback starts only when preparation ends. The loading icon shows until then, and
            // setPlaying hides it.
            mediaPlayer.setOnPreparedListener(mp -> setPlaying(true));
            playerBinding.playerLoadingIcn.setVisibility(View.VISIBLE);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // A bad data source or state releases the player and hides the layout.
            closePlayerLayout();
        }
    }

    private void setPlaying(boolean play) {
        MediaPlayer mediaPlayer = MainController.getInstance().mediaPlayer;
        // Before any audio is opened, play and pause do nothing.
        if (mediaPlayer == null)
            return;
        if (play)
            mediaPlayer.start();
        else
            mediaPlayer.pause();
        playerBinding.playerLoadingIcn.setVisibility(View.GONE);
        playerBinding.playerPlayIcn.setVisibility(play ? View.GONE : View.VISIBLE);
        playerBinding.playerPauseIcn.setVisibility(play ? View.VISIBLE : View.GONE);
    }

    public void closePlayerLayout() {
        MainController controller = MainController.getInstance();
        // The player is released and cleared, so setPlaying and the next openPlayerLayout see no
        // player.
        if (controller.mediaPlayer != null) {
            controller.mediaPlayer.release();
            controller.mediaPlayer = null;
        }
        // If the layout was never asked for, this call creates it, hidden.
        getPlayerLayout().setVisibility(View.GONE);
    }
    // [end] podcast player

    /**
     * Loads the image and shares it with the title and text, to the network named by shareTo
     * ("fb", "wa", "tw") or, when null, through the chooser.
     */
    public void getImage(String imageUrl, String title, String text, String shareTo) {
        // Sharing happens only when the bitmap loads. On a failed load nothing is shared. The
        // bitmap is handed on at once and never kept, so onLoadCleared has nothing to drop.
        Glide.with(this).asBitmap().load(imageUrl).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                Utils.shareImage(BottomMenuLayoutActivity.this, resource, title, text, shareTo);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
