/*
 * An image view that shows a spinner drawable and keeps rotating it about its centre while it is
 * visible. Only inflation from a layout sets the drawable and starts the first rotation; the
 * constructors do neither. After that, setVisibility starts the rotation again when the view is
 * shown and stops it when the view is hidden.
 */
package net.ixvino.artiplayer.impl.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import net.ixvino.artiplayer.R;

public class APLoadingSpinner extends ImageView {

  private static final String logTag = "APLoadingSpinner";

  private static final int spinnerDrawable = R.drawable.ic_spinner;

  public APLoadingSpinner(Context context) {
    super(context, null);
  }

  public APLoadingSpinner(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public APLoadingSpinner(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  private void startSpinning() {
    // Drops any running rotation so that each start begins cleanly from 0 degrees.
    clearAnimation();
    // Pivots at 0.5 of the view's own width and height, so the image turns about its centre.
    final RotateAnimation spinningAnimation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
    // One full turn takes 2200 ms, and the linear interpolator keeps the speed constant, so the
    // repeats join without easing.
    spinningAnimation.setDuration(2200);
    spinningAnimation.setInterpolator(new LinearInterpolator());
    spinningAnimation.setRepeatCount(Animation.INFINITE);
    startAnimation(spinningAnimation);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();

    setImageResource(spinnerDrawable);
    startSpinning();
  }

  @Override
  public void setVisibility(int visibility) {
    // Calling again with the current visibility does nothing, so the spinner is not restarted
    // mid-turn.
    if (getVisibility() != visibility) {
      super.setVisibility(visibility);

      if (visibility == View.VISIBLE) {
        startSpinning();
      } else {
        // Both INVISIBLE and GONE stop the animation.
        clearAnimation();
      }
    }
  }
}
