/*
 * Shows one image full screen with pinch zoom and drag panning. GetImageAsyncTask fetches a JSON
 * record with caption, credit and imageUrl, and Picasso draws the image into a ScaleImageView.
 * onCreate sets up the touch handling, then either replays the saved JSON through onSuccess or
 * starts a fetch. onSuccess starts the image load, builds the bold caption and only then attaches
 * the close, share and tap-to-toggle handlers. Failures from the task, from Picasso or from JSON
 * parsing all lead to an error dialog whose retry runs getImage again. The touch listener and
 * ScaleListener share the scaled and scaling flags and the touch-start and image-start
 * coordinates.
 */
package com.tm.activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.github.curioustechizen.android.apppause.AbstractAppPauseActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.evmevex.R;
import com.tm.controller.GetImageAsyncTask;
import com.tm.custom.BoldHebrewCheckTextView;
import com.tm.custom.ScaleImageView;
import com.renvevik.interfaces.INetworkListener;
import com.tm.util.StringUtil;
import com.tm.util.Utils;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageActivity extends AbstractAppPauseActivity implements INetworkListener {

    /* longest touch (ms) still counted as a click */
    private static final int MAX_CLICK_DURATION = 150;
    /* share */
    protected Intent sharingIntent;
    /* on image zoom attributes */
    private ScaleGestureDetector SGD;
    /**
     * Set on ACTION_DOWN: a drag places the view at the image start position plus the finger's
     * offset from the touch start.
     */
    private float touchStartX = 0f,
            touchStartY = 0f,
            imageStartX = 0f,
            imageStartY = 0f;
    /**
     * True while the zoom is above 1x; onScale sets and clears it, and panning happens only while
     * it is true.
     */
    private boolean scaled = false;
    DisplayMetrics metrics = new DisplayMetrics();
    RelativeLayout layout_2;
    int screenWidth;
    int screenHeight;
    /**
     * True from onScaleBegin until 50 ms after onScaleEnd, so the finger movement left over after
     * a pinch is not treated as a drag.
     */
    boolean scaling = false;
    /* image data */
    protected JSONObject jsonObject;
    protected String title;
    protected String canonicalLink;
    protected Bitmap mBitmap;
    /* layout */
    protected ScaleImageView imageView;

    /**
     * Filled from the "canonicalLink" extra in getImage; when it is empty, the shared text is the
     * title alone.
     */
    private String canonicalLinkString = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        imageView = (ScaleImageView) findViewById(R.id.image);
        SGD = new ScaleGestureDetector(this, new ScaleListener());
        layout_2 = (RelativeLayout) findViewById(R.id.image_wrapper);
        // The screen size is passed to ScaleImageView and is also the reference for the horizontal
        // pan limit.
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        imageView.setScreenWidth(screenWidth);
        imageView.setScreenHeight(screenHeight);
        layout_2.setOnTouchListener(new View.OnTouchListener() {
            private long startClickTime;

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    // The mask removes the pointer-index bits. Secondary-finger down and up events
                    // match no case and go only to the scale detector below.
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_DOWN:
                            startClickTime = Calendar.getInstance().getTimeInMillis();
                            touchStartX = event.getX();
                            touchStartY = event.getY();
                            imageStartX = imageView.getX();
                            imageStartY = imageView.getY();
                            break;

                        case MotionEvent.ACTION_MOVE:
                            // Panning runs only when zoomed in and no pinch is in progress.
                            if (scaled && !scaling) {
                                float imageRelWidth = imageView.getDisplayedImageWidth() * imageView.getScaleX();
                                float imageRelHeight = imageView.getDisplayedImageHeight() * imageView.getScaleY();
                                // The horizontal limit is half the amount by which the scaled
                                // image is wider than the screen, e.g. displayed width 1000 at
                                // scale 2 on a 1080 px screen gives (2000-1080)/2 = 460. The
                                // vertical limit is half the scaled height, with no subtraction.
                                float movingPxX = (imageRelWidth - screenWidth) / 2;
                                float movingPxY = (imageRelHeight) / 2;
                                float deltaX = event.getX() - touchStartX;
                                float deltaY = event.getY() - touchStartY;
                                float newX = imageStartX + deltaX;
                                float newY = imageStartY + deltaY;
                                // Scaling around an off-centre pivot shifts the visible image, so
                                // the offset is corrected before the bounds check. For example,
                                // screen width 1080, pivot 340 and scale 2 give (540-340)*1 = 200.
                                float ScaleCorrectionX = (((screenWidth / 2) - imageView.getPivotX()) * (imageView.getScaleX() - 1));
                                float ScaleCorrectionY = (((screenHeight / 2) - imageView.getPivotY()) * (imageView.getScaleY() - 1));
                                if (Math.abs(ScaleCorrectionX + newX) <= movingPxX)
                                    imageView.setX(newX);
                                // Vertical panning also needs a zoom of at least 2x.
                                if ((Math.abs(ScaleCorrectionY + newY) <= movingPxY) && imageView.getScaleY() >= 2.0f)
                                    imageView.setY(newY);
                            }
                            break;
                        case MotionEvent.ACTION_CANCEL:
                            touchStartX = 0f;
                            touchStartY = 0f;
                            imageStartX = imageView.getX();
                            imageStartY = imageView.getY();
                            break;
                        case MotionEvent.ACTION_UP:
                            touchStartX = 0f;
                            touchStartY = 0f;
                            imageStartX = imageView.getX();
                            imageStartY = imageView.getY();
                            long clickDuration = Calendar.getInstance().getTimeInMillis() - startClickTime;
                            // A touch shorter than MAX_CLICK_DURATION counts as a tap and fires
                            // layout_2's click listener, which toggles the overlays; longer
                            // presses and drags do not.
                            if (clickDuration < MAX_CLICK_DURATION) v.performClick();
                            break;
                    }
                    // Every event also goes to the scale detector after the switch, including the
                    // ones handled above.
                    SGD.onTouchEvent(event);
                } catch (Exception ignored) {

                }
                // Consuming every event keeps the following MOVE and UP events coming to this
                // listener.
                return true;
            }
        });
        // On restore, the saved JSON goes back through onSuccess without a network call. If it
        // fails to parse, nothing is loaded and no dialog is shown.
        if (savedInstanceState != null && savedInstanceState.getString("jsonObject") != null) {
            try {
                jsonObject = new JSONObject(savedInstanceState.getString("jsonObject"));
                onSuccess(jsonObject);
            } catch (JSONException ignored) {

            }
        } else getImage();
    }

    private void getImage() {
        // Also called by the dialog's retry button; it reads the "canonicalLink" and "url" extras
        // on each call.
        canonicalLinkString = getIntent().getExtras().getString("canonicalLink");
        Object[] objects = {getIntent().getExtras().getString("url")};
        // The task reports its result back through the INetworkListener methods onSuccess and
        // onFail.
        new GetImageAsyncTask(this).execute(objects);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only the JSON is saved; the bitmap and share intent are built again after a restore.
        if (jsonObject != null)
            outState.putString("jsonObject", jsonObject.toString());
        super.onSaveInstanceState(outState);
    }

    /**
     * this function set the click functionalities of the activity
     */
    private void setClickFunctionalities() {
        ImageView closeButton = (ImageView) findViewById(R.id.close);
        ImageView shareButton = (ImageView) findViewById(R.id.share);
        final BoldHebrewCheckTextView captionAndCreditTextView = (BoldHebrewCheckTextView) this.findViewById(R.id.image_caption_and_credit);
        final RelativeLayout topLine = (RelativeLayout) this.findViewById(R.id.top_line);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Close and share act only while the top line is fully visible, so taps on hidden
                // or fading controls are ignored.
                if (topLine.getAlpha() == 1f) {
                    goBack();
                }
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings("ResultOfMethodCallIgnored")
            @Override
            public void onClick(View view) {
                try {
                    if (topLine.getAlpha() == 1f) {
                        // The intent is built once and reused, so the bitmap is written to
                        // MediaStore only on the first share. Any exception clears it so the next
                        // tap rebuilds it.
                        if (sharingIntent == null) {
                            sharingIntent = new Intent(Intent.ACTION_SEND);
                            sharingIntent.setType("image/*");
                            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, title);
                            if (canonicalLinkString.equals("") || canonicalLinkString.isEmpty()) {
                                sharingIntent.putExtra(Intent.EXTRA_TEXT, title);
                            } else {
                                sharingIntent.putExtra(Intent.EXTRA_TEXT, title + "\n\n" + canonicalLinkString);
                            }
                            // insertImage stores mBitmap in the device's image collection and
                            // returns a content URI string for EXTRA_STREAM; mBitmap is set only
                            // after Picasso loads the image.
                            Uri bmpUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), mBitmap, title, null));
                            sharingIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
                        }
                        startActivity(Intent.createChooser(sharingIntent, getResources().getString(R.string.article_share_title)));
                    }
                } catch (Exception ignored) {
                    sharingIntent = null;
                }
            }
        });

        layout_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toggle is chosen from the current alpha: fully hidden fades in, and any
                // other value, including mid-fade, fades out.
                if (topLine.getAlpha() == 0f) {
                    topLine.animate().alpha(1f).setDuration(300).start();
                    captionAndCreditTextView.animate().alpha(1f).setDuration(300).start();
                } else {
                    topLine.animate().alpha(0f).setDuration(300).start();
                    captionAndCreditTextView.animate().alpha(0f).setDuration(300).start();
                }
            }
        });
    }

    @Override
    public void onSuccess(Object result) {
        if (result != null) {
            // The cast relies on the task delivering a JSONObject.
            jsonObject = (JSONObject) result;
            // The image load starts before the caption is parsed, so a missing "caption" or
            // "credit" shows the error dialog while the image may still load.
            loadImage();
            try {
                BoldHebrewCheckTextView captionAndCredit = (BoldHebrewCheckTextView) this.findViewById(R.id.image_caption_and_credit);
                title = jsonObject.getString("caption");
                // The bold length comes from the decoded title, e.g. "A &amp; B" decodes to "A &
                // B", so the first 5 characters of the decoded caption-plus-credit are bold.
                String caption_credit = title + " " + jsonObject.getString("credit");
                title = StringUtil.htmlDecode(title);
                caption_credit = StringUtil.htmlDecode(caption_credit);
                captionAndCredit.setText(caption_credit);
                int caption_size = title.length();
                SpannableStringBuilder str = new SpannableStringBuilder(caption_credit);
                StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                // If the span range does not fit the text, the caption keeps its plain, unbolded
                // text.
                try {
                    str.setSpan(boldSpan, 0, caption_size, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                } catch (Exception ignored) {

                }
                captionAndCredit.setText(str);
                // Handlers are attached only after a successful parse; until then the close and
                // share buttons do nothing and back is the way out.
                setClickFunctionalities();
            } catch (JSONException e) {
                this.onFail(e);
            }
        } else onError();

    }

    private void loadImage() {
        if (jsonObject == null) {
            onError();
        } else
            try {
                // One resource string in the URL is replaced with another before loading.
                String imageUrl = jsonObject.getString("imageUrl").replace(getString(R.string.image_derivative_replace_from), getString(R.string.image_derivative_replace_to));
                // The same drawable serves as placeholder and error image; a failed load also
                // opens the error dialog.
                Picasso.with(this).load(imageUrl).placeholder(R.drawable.default_gallery).error(R.drawable.default_gallery).into(imageView, new Callback() {

                    @Override
                    public void onSuccess() {
                        Drawable drawable = imageView.getDrawable();
                        // This is the only place mBitmap is set, and sharing needs it.
                        mBitmap = ((BitmapDrawable) drawable).getBitmap();
                    }

                    @Override
                    public void onError() {
                        ImageActivity.this.onError();
                    }
                });
            } catch (JSONException e) {
                this.onFail(e);
            }
    }

    @Override
    public void onFail(Exception e) {
        onError();
    }

    /**
     * No dialog is shown for a finishing or destroyed activity, since its window can no longer
     * show one. The message depends on whether the device is online.
     */
    private void onError() {
        if (this.isDestroyed())
            return;
        if (this.isFinishing())
            return;
        try {
            String message = !Utils.isOnline(getBaseContext()) ? getString(R.string.network_error) : getString(R.string.general_error_1);
            new AlertDialog.Builder(this).setMessage(message).setPositiveButton(getString(R.string.try_again), dialogClickListener).setNegativeButton(getString(R.string.exit), dialogClickListener).show();
        } catch (Exception ignored) {

        }
    }

    /**
     * Try again repeats the whole fetch; Exit closes the activity.
     */
    private DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    getImage();
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    finish();
                    break;
            }
        }
    };

    @Override
    public void onBackPressed() {
        this.goBack();
    }
	/**
	 * Closes the activity with a fade; the back button and the close button both use it.
	 */
	public void goBack() {
		finish();
		overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
	}

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            float currentScale = imageView.getScaleX();
            // The pivot follows the pinch focus only while the resulting zoom stays below 2x.
            // Above that it stays fixed, so further zooming does not jump.
            if (currentScale * detector.getScaleFactor() < 2f) {
                imageView.setPivotX(detector.getFocusX());
                imageView.setPivotY(detector.getFocusY());
            }
            scaling = true;
            return super.onScaleBegin(detector);
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            try {
                // The reset runs on a Timer thread after 50 ms and is posted to the UI thread,
                // where the touch listener reads the flag.
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if (ImageActivity.this != null) {
                            ImageActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    scaling = false;
                                }
                            });
                        }
                    }
                }, 50);
            } catch (Exception ignored) {

            }
            super.onScaleEnd(detector);
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            try {
                float mScaleFactor;
                scaled = true;
                float currentScale = imageView.getScaleX();
                // The target zoom is the current scale times the pinch factor: 1.8*1.2 = 2.16 is
                // kept, 4.5*1.2 = 5.4 is capped at 5, and 0.9 becomes 1 and re-centres the view.
                mScaleFactor = currentScale * detector.getScaleFactor();
                if (mScaleFactor <= 1.00f) {
                    mScaleFactor = 1.00f;
                    scaled = false;
                    imageView.setX(0f);
                    imageView.setY(0f);
                } else if (mScaleFactor > 5) {
                    mScaleFactor = 5f;
                    scaled = true;
                } else scaled = true;
                // The pan bounds use the scale from before this step, e.g. displayed width 1000 at
                // scale 2 gives 500, so an X of 600 is pulled back to 500.
                float imageRelWidth = imageView.getDisplayedImageWidth() * imageView.getScaleX();
                float imageRelHeight = imageView.getDisplayedImageHeight() * imageView.getScaleY();
                float movingPxX = (imageRelWidth - imageView.getDisplayedImageWidth()) / 2;
                float movingPxY = (imageRelHeight - imageView.getDisplayedImageHeight()) / 2;
                float currentX = imageView.getX();
                float currentY = imageView.getY();
                if (currentX > movingPxX) {
                    imageView.setX(movingPxX);
                } else if ((currentX * -1) > (movingPxX)) {
                    imageView.setX(movingPxX * -1);
                }
                if (currentY > movingPxY) {
                    imageView.setY(movingPxY);
                } else if ((currentY * -1) > (movingPxY)) {
                    imageView.setY(movingPxY * -1);
                }
                imageView.setScaleX(mScaleFactor);
                imageView.setScaleY(mScaleFactor);
            } catch (Exception ignored) {

            }
            // Returning true marks the step as handled, so the detector's next factor is measured
            // from this step rather than accumulated.
            return true;
        }
    }

}
