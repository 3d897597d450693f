/*
 * Shows a full-screen, swipeable gallery of images loaded from a URL passed in the launching
 * intent, with a counter, a caption and credit line, arrows, and share and close buttons. onCreate
 * binds the views, then either rebuilds from JSON kept in the saved state or starts
 * GetImageAsyncTask with this activity as its listener. onSuccess parses and reverses the image
 * list, installs the pager adapter and wires the buttons. The pager's page listener keeps the
 * counter, caption and arrows in step with the selected page, and its touch listener fades both
 * bars out on a drag. A null result opens a retry/exit dialog.
 */
package com.tm.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.github.curioustechizen.android.apppause.AbstractAppPauseActivity;
import com.evmevex.R;
import com.tm.adapters.GalleryPageAdapter;
import com.tm.controller.GetImageAsyncTask;
import com.tm.custom.BoldHebrewCheckTextView;
import com.tm.custom.CustomViewPager;
import com.tm.fragments.ImageFragment;
import com.renvevik.interfaces.INetworkListener;
import com.tm.objects.Image;
import com.tm.util.JSONParserUtil;
import com.tm.util.StringUtil;
import com.tm.util.Utils;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

public class GalleryActivity extends AbstractAppPauseActivity implements INetworkListener {

    //region members
    private CustomViewPager pager;
    /**
     * Number of images in the gallery. Pager positions run from 0 to total - 1, and the pager
     * starts at total - 1.
     */
    private int total;
    private ImageView closeView;
    private ImageView shareView;
    private RelativeLayout topLine;
    private RelativeLayout bottomLine;
    /**
     * Last gallery response, kept so onSaveInstanceState can store it as a string and a recreated
     * activity can rebuild without a new request.
     */
    private JSONObject jsonObject;
    private ArrayList<Image> images;
    private ImageButton leftArrow;
    private ImageButton rightArrow;
    private TextView counter;
    /**
     * Shows the caption followed by the credit; setCounterAndImageData makes the caption part
     * bold.
     */
    private BoldHebrewCheckTextView captionAndCreditTextView;
    LinearLayout counterAndArrows;
    /**
     * Used as the share subject and as the title given to the image saved for sharing.
     */
    private String title;
    //endregion

    //region getters
    public RelativeLayout getTopLine() {
        return topLine;
    }

    public RelativeLayout getBottomLine() {
        return bottomLine;
    }

    public CustomViewPager getPager() {
        return pager;
    }
    /**
     * Passes through to CustomViewPager so other code can stop or allow page swipes.
     */
    public void setPagingEnabled(boolean isEnabled)
    {
        pager.setPagingEnabled(isEnabled);
    }
    //endregion

    //region override events
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);

        closeView = (ImageView) findViewById(R.id.close);
        shareView = (ImageView) findViewById(R.id.share);
        topLine = (RelativeLayout) findViewById(R.id.top_line);
        pager = (CustomViewPager) findViewById(R.id.galleryViewPager);
        bottomLine = (RelativeLayout) findViewById(R.id.bottom_line);
        leftArrow = (ImageButton) findViewById(R.id.left_arrow);
        rightArrow = (ImageButton) findViewById(R.id.right_arrow);
        counter = (TextView) findViewById(R.id.counter);
        captionAndCreditTextView  = (BoldHebrewCheckTextView) findViewById(R.id.image_caption_and_credit);
        counterAndArrows = ((LinearLayout) findViewById(R.id.counter_and_arrows));
        // A saved JSON string means the gallery was fetched before the activity was recreated, so
        // it is parsed and fed straight to onSuccess instead of running a new request.
        if(savedInstanceState!= null && savedInstanceState.getString("jsonObject")!=null)
        {
            try {
                jsonObject= new JSONObject(savedInstanceState.getString("jsonObject"));
                onSuccess(jsonObject);
            } catch (JSONException e) {}
        }
        else
            getGallery();
    }

    /**
     * asynctask to retrieve gallery
     */
    private void getGallery() {
        // The launching intent must carry extras with a "url" string.
        String url = getIntent().getExtras().getString("url");

        // The task is given this activity as its INetworkListener, so a result comes back through
        // onSuccess.
        new GetImageAsyncTask(this).execute(url);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only a loaded gallery is saved; if the activity is recreated before loading finishes,
        // the gallery is fetched again.
        if(jsonObject!= null)
            outState.putString("jsonObject",jsonObject.toString());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onSuccess(Object result) {
        // A null result counts as a failure and goes to the retry dialog.
        if (result != null) {
            jsonObject = (JSONObject) result;
            images = JSONParserUtil.getImagesArray(jsonObject);
            // After reversing, the first image in the parsed order sits at index total - 1, which
            // is where the pager starts.
            Collections.reverse(images);
            total = images.size();
            setPagerAdapter();
            setCounterAndImageData(total - 1);
            // Must run before setArrowsVisibility and before the arrow listeners are set, because
            // in landscape it repoints the arrow fields to the second pair of buttons.
            setArrowsObjects();
            setArrowsVisibility(total - 1);

            BoldHebrewCheckTextView galleryTitleTextView = (BoldHebrewCheckTextView) findViewById(R.id.gallery_title);
            DisplayMetrics displaymetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            int width = displaymetrics.widthPixels;
            // Caps the title at 60% of the screen width; for example, a 1080 px screen gives 648
            // px.
            galleryTitleTextView.getLayoutParams().width = (int) Math.round(width * 0.6);
            try {
                // If the "title" key is missing, the title view keeps its layout text.
                galleryTitleTextView.setText(jsonObject.getString("title"));
            } catch (JSONException e) {
            }

            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Alpha 1 means the top bar is fully shown; while it is faded or fading after
                    // a drag, close and share taps are ignored.
                    if (topLine.getAlpha() == 1)
                        goBack();
                }
            });
            shareView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (topLine.getAlpha() == 1) {
                        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                        shareIntent.setType("image/*");
                        shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, title);
                        // Only an ImageFragment exposes a bitmap; for any other page the chooser
                        // opens with no attached image.
                        if (getCurrentFragment() instanceof ImageFragment) {
                            Bitmap bm = ((ImageFragment) getCurrentFragment()).getBitmap();
                            // Writes the bitmap into the device's media store to get a content URI
                            // that other apps can read; a null return means the share goes out
                            // without an image.
                            String imgSrc = MediaStore.Images.Media.insertImage(
                                    getContentResolver(), bm, title, null);
                            if (imgSrc != null) {
                                Uri uri = Uri.parse(imgSrc);
                                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                            }
                        }
                        startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.article_share_title)));
                    }
                }
            });

            leftArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Steps to the lower index, does nothing at index 0, and is ignored while the
                    // bottom bar is not fully shown.
                    if (pager.getCurrentItem() > 0 && bottomLine.getAlpha() == 1)
                        pager.setCurrentItem(pager.getCurrentItem() - 1);
                }
            });

            rightArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Steps to the higher index, and is ignored while the bottom bar is not fully
                    // shown.
                    if (pager.getCurrentItem() < total && bottomLine.getAlpha() == 1)
                        pager.setCurrentItem(pager.getCurrentItem() + 1);
                }
            });
        } else onError();
    }

    @Override
    public void onFail(Exception exception) {
    }

    /**
     * open a dialog to try again / exit in case of error
     */
    private void onError() {
        // A dialog cannot be shown for an activity that is destroyed or finishing, so the error is
        // dropped in that case.
        if (isDestroyed())
            return;
        if (isFinishing())
            return;
        try {
            String message;
            // Picks a network message when the device is offline and a general error otherwise.
            if (!Utils.isOnline(getBaseContext())) {
                message = getString(R.string.network_error);
            } else {
                message = getString(R.string.general_error_1);
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Both buttons share dialogClickListener: "try again" calls getGallery again, and
            // "exit" finishes the activity.
            builder.setMessage(message).setPositiveButton(getString(R.string.try_again), dialogClickListener)
                    .setNegativeButton(getString(R.string.exit), dialogClickListener).show();
        } catch (Exception e) {}
    }

    /**
     * In landscape, the arrows leave the counter row. The original buttons are removed from
     * counterAndArrows, the fields are repointed to left_arrow1 and right_arrow1, and the caption
     * wrapper widens to 85% of the screen (1920 px gives 1632 px). The parent-id check skips all
     * of this unless the current arrows are still in the counter row.
     */
    private void setArrowsObjects() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (leftArrow.getParent() != null && ((View) leftArrow.getParent()).getId() == R.id.counter_and_arrows) {
                DisplayMetrics displaymetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                int width = displaymetrics.widthPixels;
                View captionWrapper = findViewById(R.id.image_caption_and_credit_wrapper);
                captionWrapper.getLayoutParams().width = (int) Math.round(width * 0.85);
                counterAndArrows.removeViewInLayout(leftArrow);
                counterAndArrows.removeViewInLayout(rightArrow);
                leftArrow = (ImageButton) findViewById(R.id.left_arrow1);
                rightArrow = (ImageButton) findViewById(R.id.right_arrow1);
            }
        }
    }

    /**
     * get current fragment from viewpager
     */
    private Fragment getCurrentFragment() {
        // Returns null before the adapter is installed; otherwise asks GalleryPageAdapter for the
        // fragment it tracks as current.
        if (pager.getAdapter() != null) {
            GalleryPageAdapter adapter = (GalleryPageAdapter) pager.getAdapter();
            return adapter.getCurrentFragment();
        }
        return null;
    }

    /**
     * create pager adapter
     */
    private void setPagerAdapter() {
        pager.setAdapter(new GalleryPageAdapter(getSupportFragmentManager(), this, images));
        // Starts on the last index, which holds the first image in the parsed order after the
        // reversal.
        pager.setCurrentItem(total - 1);
        // Keeps one page on each side of the current one alive.
        pager.setOffscreenPageLimit(1);
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // ViewPager also calls onPageSelected when setCurrentItem changes the page, so
                // swipes and arrow clicks both update the counter, caption and arrows.
                setCounterAndImageData(position);
                setArrowsVisibility(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        pager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                final int action = event.getAction();
                // A drag fades both bars out over 300 ms. Only a fully opaque bar starts a fade,
                // so a fade already running is not restarted.
                switch (action & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_MOVE:
                        if (topLine.getAlpha() == 1)
                            topLine.animate().alpha(0).setDuration(300).start();
                        if (bottomLine.getAlpha() == 1)
                            bottomLine.animate().alpha(0).setDuration(300).start();
                        break;
                }

                // Returning false leaves the event to the pager, so swiping still works.
                return false;
            }
        });
    }

    private void setCounterAndImageData(int position) {
        // An empty gallery has no image to show, and images.get would throw.
        if (images.isEmpty())
            return;
        // The counter runs from the end of the reversed list: with total 5, position 4 shows "1/5"
        // and position 0 shows "5/5".
        counter.setText((total - position) + "/" + String.valueOf(total));
        Image image = images.get(position);
        String text = image.getCaptionAndCredit();
        int startBoldIndex = 0;
        // Bolds the first N characters, where N is the length of the decoded caption, so the
        // caption at the start of the combined text is bold.
        int endBoldIndex = StringUtil.htmlDecode(image.getCaption()).length();
        SpannableStringBuilder s = new SpannableStringBuilder(text);
        CharacterStyle boldingSpan = new StyleSpan(Typeface.BOLD);
        try {

            // If the bold range runs past the text, setSpan throws; the text is then shown with no
            // bold.
            s.setSpan(boldingSpan, startBoldIndex, endBoldIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        } catch (Exception e) {}
        captionAndCreditTextView.setText(s);
    }

    private void setArrowsVisibility(int position) {
        // Hides the left arrow at index 0 and the right arrow at the last index; INVISIBLE keeps
        // their space in the layout.
        if (position == 0) leftArrow.setVisibility(View.INVISIBLE);
        else leftArrow.setVisibility(View.VISIBLE);
        if (position == total - 1) rightArrow.setVisibility(View.INVISIBLE);
        else rightArrow.setVisibility(View.VISIBLE);
    }
    //endregion

    //region overrides

    /**
     * close dialog and handle press event
     */
    private DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Any other button value is ignored.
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
    public void onBackPressed() {
        // Back uses the same fade exit as the close button.
        goBack();
    }
    //endregion

    public void goBack() {
        finish();
        // Called right after finish so the exit uses fade animations instead of the default
        // transition.
        overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
    }
}
