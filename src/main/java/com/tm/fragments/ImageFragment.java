package com.tm.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.evmevex.R;
import com.evmevex.databinding.FragmentImageBinding;
import com.tm.activities.GalleryActivity;
import com.tm.custom.ScaleImageView;
import com.tm.objects.Image;
import com.tm.util.Utils;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

public class ImageFragment extends Fragment {

    private static final int MAX_CLICK_DURATION = 150;
    private Bitmap mBitmap;
    private Image image;
    private ScaleImageView imageView;
    private Activity activity;
    private FragmentImageBinding binding;
    private ScaleGestureDetector SGD;
    private float touchStartX = 0L, touchStartY = 0L, imageStartX = 0L, imageStartY = 0L;
    private boolean scaled = false;

    DisplayMetrics metrics = new DisplayMetrics();
    boolean scaling = false;

    int screenWidth, screenHeight;

    public ImageFragment() {
    }

    public ImageFragment(Image image) {
        this.image = image;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public Image getImage() {
        return image;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The image saved in onSaveInstanceState is restored here, because the no-argument
        // constructor used on re-creation leaves the image null.
        if (savedInstanceState != null) {
            if (savedInstanceState.get("image") != null)
                image = (Image) savedInstanceState.get("image");
        }
        activity = getActivity();
        SGD = new ScaleGestureDetector(activity, new ScaleListener());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        if (image != null)
            outState.putSerializable("image", image);
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentImageBinding.inflate(inflater, container, false);
        View view = binding.getRoot();

        imageView = binding.image;

        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        imageView.setScreenWidth(screenWidth);
        imageView.setScreenHeight(screenHeight);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params.height = screenHeight;
            // The landscape width is derived from the height at a 0.67 height-to-width ratio. E.g.
            // a height of 1080 gives a width of round(1080 / 0.67) = 1612.
            params.width = Math.round(screenHeight / 0.67f);
            imageView.setPadding(0, 0, 0, 0);
        } else {
            params.width = screenWidth;
            // In portrait the view is screenWidth * 0.67 tall plus 200 dp. The top padding uses
            // the same 200 dp, so the image sits below that band.
            params.height = (int) (Math.round(screenWidth * 0.67f) + Utils.convertDpToPixel(200, requireContext()));
            imageView.setPadding(0, (int)Utils.convertDpToPixel(200, requireContext()), 0, 0);
        }

        imageView.setLayoutParams(params);

        binding.imageWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() instanceof GalleryActivity) {
                    RelativeLayout topLine = ((GalleryActivity) getActivity()).getTopLine();
                    RelativeLayout bottomLine = ((GalleryActivity) getActivity()).getBottomLine();
                    if (topLine != null) {
                        if (topLine.getAlpha() == 0) {
                            topLine.animate().alpha(1f).setDuration(300).start();
                            bottomLine.animate().alpha(1f).setDuration(300).start();
                        } else {
                            topLine.animate().alpha(0f).setDuration(300).start();
                            bottomLine.animate().alpha(0f).setDuration(300).start();
                        }
                    }
                }
            }
        });

        binding.imageWrapper.setOnTouchListener(new View.OnTouchListener() {
            private long startClickTime;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_DOWN: {
                            startClickTime = Calendar.getInstance().getTimeInMillis();
                            touchStartX = event.getX();
                            touchStartY = event.getY();
                            imageStartX = imageView.getX();
                            imageStartY = imageView.getY();
                            break;
                        }

                        case MotionEvent.ACTION_MOVE: {
                            // Panning is skipped while a pinch is still in progress, or just after
                            // it ends, so the drag does not fight the scale gesture.
                            if (scaled && !scaling) {
                                float imageWidth = imageView.getDisplayedImageWidth() * imageView.getScaleX();
                                float imageHeight = imageView.getDisplayedImageHeight() * imageView.getScaleY();
                                // Half the amount by which the scaled image overflows the screen.
                                // When the image is narrower than the screen this is negative, and
                                // no drag on that axis passes the check below.
                                float maxTranslateX = (imageWidth - screenWidth) / 2;
                                float maxTranslateY = (imageHeight - screenHeight) / 2;

                                float moveX = event.getX() - touchStartX;
                                float moveY = event.getY() - touchStartY;

                                float toTranslateX = imageStartX + moveX;
                                float toTranslateY = imageStartY + moveY;

                                // Pivot offset: with the view scaled by s about pivot p, a point
                                // at screen center moves by (center - p) * (s - 1). E.g. width
                                // 1080, pivotX 300, scale 3 gives (540 - 300) * 2 = 480.
                                float afterScaleTranslationX = (screenWidth / 2 - imageView.getPivotX()) * (imageView.getScaleX() - 1);
                                float afterScaleTranslationY = (screenHeight / 2 - imageView.getPivotY()) * (imageView.getScaleY() - 1);

                                // A horizontal drag is applied only while the shifted image stays
                                // within half its overflow past the screen width. Past that edge,
                                // paging is re-enabled so the same drag can swipe to the next
                                // picture instead.
                                if (Math.abs(afterScaleTranslationX + toTranslateX) <= maxTranslateX) {
                                    setPagingEnabled(false);
                                    imageView.setX(toTranslateX);
                                } else {
                                    setPagingEnabled(true);
                                }
                                // Vertical panning also requires a scale of at least 2, so at
                                // lower zoom a vertical drag leaves the image in place.
                                if (Math.abs(afterScaleTranslationY + toTranslateY) <= maxTranslateY && imageView.getScaleY() >= 2f)
                                    imageView.setY(toTranslateY);
                            } else {
                                if (!scaled) {
                                    setPagingEnabled(true);
                                }
                            }
                            break;
                        }
                        case MotionEvent.ACTION_UP: {

                            // An upward swipe closes the gallery
                            if (!scaled && !scaling && touchStartY - event.getY() > ViewConfiguration.get(v.getContext()).getScaledTouchSlop()) {
                                finishActivity();
                            }

                            touchStartX = 0;
                            touchStartY = 0;
                            imageStartX = imageView.getX();
                            imageStartY = imageView.getY();

                            // A touch shorter than 150 ms is treated as a tap and forwarded as a
                            // click, which toggles the top and bottom bars.
                            long clickDuration = Calendar.getInstance().getTimeInMillis() - startClickTime;
                            if (clickDuration < MAX_CLICK_DURATION) {
                                v.performClick();
                            }
                            break;
                        }
                        case MotionEvent.ACTION_CANCEL: {
                            touchStartX = 0;
                            touchStartY = 0;
                            imageStartX = imageView.getX();
                            imageStartY = imageView.getY();
                            break;
                        }

                    }
                    // The scale detector sees every event after the manual handling. Returning
                    // true keeps this listener receiving the rest of the gesture.
                    SGD.onTouchEvent(event);
                } catch (Exception e) {

                }

                return true;
            }
        });

        loadImage();

        return view;
    }

    private void finishActivity() {
        try{
            Animation slideOut = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_top_out);
            slideOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The activity finishes only once the slide-out animation has ended, so the
                    // exit animation is visible.
                    binding.image.setVisibility(View.GONE);
                    requireActivity().finish();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            binding.image.startAnimation(slideOut);
        } catch (Exception e) {

        }
    }

    private void setPagingEnabled(boolean pagingEnabled) {
        if (getActivity() instanceof GalleryActivity) {
            ((GalleryActivity) getActivity()).setPagingEnabled(pagingEnabled);
        }
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            try {
                float mScaleFactor = 1.0f;
                scaled = true;
                mScaleFactor *= imageView.getScaleX();
                mScaleFactor *= detector.getScaleFactor();
                // The combined scale is clamped to the range [1, 5]. Reaching 1 or less resets the
                // position to the origin and clears the zoomed state.
                if (mScaleFactor <= 1.0f) {
                    scaled = false;
                    mScaleFactor = 1.0f;
                    imageView.setX(0f);
                    imageView.setY(0f);
                } else if (mScaleFactor > 5.0f) {
                    mScaleFactor = 5.0f;
                    scaled = true;
                } else {
                    scaled = true;
                }

                // These bounds use the view's scale before this step's new value is applied below.
                // So the position is clamped against the previous zoom level.
                float imageWidth = imageView.getDisplayedImageWidth() * imageView.getScaleX();
                float imageHeight = imageView.getDisplayedImageHeight() * imageView.getScaleY();
                float maxTranslateX = (imageWidth - imageView.getDisplayedImageWidth()) / 2;
                float maxTranslateY = (imageHeight - imageView.getDisplayedImageHeight()) / 2;

                if (imageView.getX() > maxTranslateX) {
                    imageView.setX(maxTranslateX);
                } else if (imageView.getX() * (-1) > maxTranslateX) {
                    imageView.setX(maxTranslateX * (-1));
                }

                if (imageView.getY() > maxTranslateY) {
                    imageView.setY(maxTranslateY);
                } else if (imageView.getY() * (-1) > maxTranslateY) {
                    imageView.setY(maxTranslateY * (-1));
                }
                imageView.setScaleX(mScaleFactor);
                imageView.setScaleY(mScaleFactor);
            } catch (Exception e) {

            }
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            setPagingEnabled(false);
            float mScaleFactor = 1.0f;
            mScaleFactor *= imageView.getScaleX();
            mScaleFactor *= detector.getScaleFactor();
            // The pivot moves to the pinch focus only while the zoom is still below 2. At higher
            // zoom the existing pivot is kept, so the image does not jump.
            if (mScaleFactor < 2.0f) {
                imageView.setPivotX(detector.getFocusX());
                imageView.setPivotY(detector.getFocusY());
            }
            scaling = true;
            return super.onScaleBegin(detector);
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            try {
                // scaling is cleared 50 ms after the pinch ends, on the UI thread. This stops the
                // trailing single-finger move events from being taken as a pan. The timer thread
                // posts only when an activity was captured in onCreate.
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if (activity != null)
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    scaling = false;
                                }
                            });
                    }
                }, 50);
            } catch (Exception e) {

            }
            super.onScaleEnd(detector);
        }
    }

    private void loadImage() {
        try {
            // The stored path is rewritten using a pair of string resources before loading. The
            // default gallery drawable is shown as a thumbnail until the full image arrives.
            String originalPath = image.getPath().replace(getString(R.string.image_derivative_replace_from), getString(R.string.image_derivative_replace_to));
            Glide.with(getActivity())
                 .load(originalPath)
                 .thumbnail(Glide
                                    .with(getActivity())
                                    .load(R.drawable.default_gallery)
                                    )
                 .into(imageView);
        } catch (Exception e) {

        }
    }

    private void onError() {
        if (activity != null) {
            if (activity.isDestroyed()) return;
            if (activity.isFinishing()) return;
            try {
                String message = !Utils.isOnline(activity.getBaseContext()) ?
                        getString(R.string.network_error) : getString(R.string.general_error_1);
                new AlertDialog.Builder(activity)
                        .setMessage(message)
                        .setPositiveButton(getString(R.string.try_again), dialogClickListener)
                        .setNegativeButton(getString(R.string.exit), dialogClickListener)
                        .show();
            } catch (Exception e) {

            }
        }
    }

    private final DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                // Try again reloads the same image. Exit finishes the host activity.
                case DialogInterface.BUTTON_POSITIVE:
                    loadImage();
                    break;

                case DialogInterface.BUTTON_NEGATIVE:
                    if (activity != null) {
                        activity.finish();
                    }
                    break;
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is released with the view. Callbacks that run later and touch binding will
        // throw, and those exceptions are swallowed by their catch blocks.
        binding = null;
    }
}
