/*
 * Shows a full-screen, swipeable gallery of images fetched as JSON from the URL in the "url"
 * intent extra. The response reaches onSuccess or onFail through INetworkListener. onSuccess
 * parses the images, reverses them and opens the pager on the last index. Each page change
 * refreshes the bold caption and a row of position dots. The raw JSON is saved in the instance
 * state, so a recreated activity rebuilds from it without a new request. Failures open a dialog to
 * retry or exit.
 */
package com.renvevik.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.github.curioustechizen.android.apppause.AbstractAppPauseActivity;
import com.obradex.R;
import com.obradex.databinding.ActivityGalleryBinding;
import com.renvevik.adapters.GalleryPageAdapter;
import com.renvevik.custom.CustomViewPager;
import com.renvevik.interfaces.INetworkListener;
import com.renvevik.objects.Image;
import com.renvevik.util.JSONParserUtil;
import com.renvevik.util.NewSsoUtil;
import com.renvevik.util.StringUtil;
import com.renvevik.util.Utils;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

public class GalleryActivity extends AbstractAppPauseActivity implements INetworkListener {

    private ArrayList<Image> images;
    private JSONObject jsonObject;
    private int total;
    private ActivityGalleryBinding binding;

    public RelativeLayout getTopLine(){
        return binding.topLine;
    }
    public RelativeLayout getBottomLine() {
        return binding.bottomLine;
    }

    public CustomViewPager getPager() {
        return binding.galleryViewPager;
    }

    /**
     * Forwards to CustomViewPager, which turns swipe paging on or off.
     */
    public void setPagingEnabled(boolean val){
        binding.galleryViewPager.setPagingEnabled(val);
    }


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        binding = ActivityGalleryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // On SDK 35 and above, the pager content and the top bar are moved down by the same fixed
        // pixel offset.
        if (Build.VERSION.SDK_INT >= 35) {
            int top = 150;
            binding.galleryViewPager.setPadding(0, top, 0, 0);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.topLine.getLayoutParams();
            layoutParams.topMargin = top;
        }
        setTextHeight();
        // A saved JSON string means the activity was recreated, so onSuccess is replayed from it
        // and no request is made. Orientation-specific layout comes from setTextHeight, which runs
        // again on each creation.
        if (savedInstanceState != null && savedInstanceState.getString("jsonObject") != null) {
            try {
                jsonObject = new JSONObject(savedInstanceState.getString("jsonObject"));
                onSuccess(jsonObject);
            } catch (JSONException e) {

            }
        } else {
            getGallery();
        }
    }

    /**
     * Send a request to a webservice
     */
    private void getGallery() {
        // Passes this activity as both the context and the INetworkListener that receives the
        // result.
        NewSsoUtil.sendSimpleJsonRequest(this, this, getIntent().getExtras().getString("url"), null, 0, getString(R.string.data_loader_title));
    }

    /**
     * Keeps the whole response as a string, because restoring it is the only way the next onCreate
     * avoids a network fetch.
     */
    @Override
    protected void onSaveInstanceState(Bundle state) {
        if (jsonObject != null) {
            state.putString("jsonObject", jsonObject.toString());
        }
        super.onSaveInstanceState(state);
    }


    /**
     * Response Handler
     */
    @Override
    public void onSuccess(Object results) {
        if(results != null) {
            jsonObject = (JSONObject) results;
            images = JSONParserUtil.getImagesArray(jsonObject);
            Collections.reverse(images);
            total = images.size();
            setPagerAdapter();
            setCounterAndImageData(total - 1);
            DisplayMetrics displaymetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            int width = displaymetrics.widthPixels;
            binding.close.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The close button acts only while the top bar is fully opaque, so a tap is
                    // ignored while it is hidden or fading.
                    if (binding.topLine.getAlpha() == 1.0f)
                        goBack();
                }
            });
        } else {
            onError();
        }
    }

    /**
     * Error dialog buttons: retry the request or leave the gallery.
     */
    private DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    getGallery();
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    finish();
                    break;
            }
        }
    };

    @Override
    public void onFail(Exception e) {
        onError();
    }

    /**
     * Error Handler Open the Alert Dialog to involve the user.
     */
    private void onError() {

        if (isDestroyed()) {
            return;
        }

        if (isFinishing()) {
            return;
        }
        try {

            String mes = null;
            if (!Utils.isOnline(getBaseContext())) {
                mes = getString(R.string.network_error);

            } else {
                mes = getString(R.string.general_error_1);
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(mes)
                    .setPositiveButton(getString(R.string.try_again), dialogClickListener)
                    .setNegativeButton(getString(R.string.exit), dialogClickListener).show();
        } catch (Exception e) {

        }


    }

    /**
     * Pager Handlers
     */
    private void setPagerAdapter() {
        binding.galleryViewPager.setAdapter(new GalleryPageAdapter(getSupportFragmentManager(), images));
        binding.galleryViewPager.setCurrentItem(total - 1);
        // Keeps one page on each side of the current one alive. onPageSelected keeps the caption
        // and dots in step with swipes.
        binding.galleryViewPager.setOffscreenPageLimit(1);
        binding.galleryViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageSelected(int arg0) {

                setCounterAndImageData(arg0);
            }

        });
    }

    /**
     * The caption is assumed to be the leading part of captionAndCredit, so its decoded length
     * marks the bold range. For example, caption "Sun" with text "Sun Photo: X" bolds characters 0
     * to 3. If that length exceeds the text, setSpan throws and the text stays plain. The dots are
     * rebuilt from scratch each time: one ImageView per image, colored at index and grey
     * elsewhere, so 3 images at index 2 give grey, grey, colored.
     */
    private void setCounterAndImageData(int index) {

        try {
            Image image = images.get(index);

            final String captionAndCredit = image.getCaptionAndCredit();
            final String caption = image.getCaption();

            int start = StringUtil.htmlDecode(caption).length();

            SpannableStringBuilder str = new SpannableStringBuilder(captionAndCredit);
            StyleSpan b = new StyleSpan(Typeface.BOLD);
            try {
                str.setSpan(b, 0, start, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            } catch (Exception e) {

            }

            binding.imageCaptionAndCredit.setText(str);

            binding.galleryEggs.removeAllViews();

            for (int i = 0; i < images.size(); i++) {
                ImageView iv = new ImageView(GalleryActivity.this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                int resid = i == index ? R.drawable.circle_egg_color : R.drawable.circle_egg_grey;
                iv.setImageDrawable(ContextCompat.getDrawable(GalleryActivity.this,resid));
                iv.setPadding((int) Utils.convertDpToPixel(8, GalleryActivity.this), 0, 0, 0);
                binding.galleryEggs.addView(iv, params);
            }

        } catch (Exception e) {

        }
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    public void goBack() {
        finish();
        overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
    }

    /**
     * The height is derived from width, for example 1080 px wide gives round(723.6) = 724. In
     * landscape, the caption block is pinned to the bottom with its own background and wraps its
     * text. In portrait, it is pinned to the top and pushed below the image area by gHeight plus
     * 220dp of padding, with the caption fixed at 60dp.
     */
    private void setTextHeight() {

        try {

            // gallery image height derived from the screen width
            DisplayMetrics displaymetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            int gHeight = Math.round(displaymetrics.widthPixels * 0.67f);

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.bottomLine.getLayoutParams();
            RelativeLayout.LayoutParams textParams = (RelativeLayout.LayoutParams) binding.imageCaptionAndCredit.getLayoutParams();

            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // In Landscape mode
                textParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                // The opposite alignment rule is removed before the new one is added, so top and
                // bottom alignment never apply together.
                params.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

                binding.bottomLine.setBackgroundResource(R.drawable.gallery_txt_bg);
                binding.bottomLine.setPadding(
                        (int) Utils.convertDpToPixel(48, this),
                        (int) Utils.convertDpToPixel(50, this),
                        (int) Utils.convertDpToPixel(48, this),
                        (int) Utils.convertDpToPixel(24, this));
            } else {
                // In portrait mode
                textParams.height = (int) Utils.convertDpToPixel(60, this);
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                binding.bottomLine.setBackgroundResource(0);
                binding.bottomLine.setPadding(0, gHeight + (int) Utils.convertDpToPixel(220, this), 0, 0);
            }
        } catch (Exception e) {
        }

    }



}
