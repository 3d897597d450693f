/*
 * A layout that links a play button and a pause button, found among its children, to a
 * PlayPauseButtonsListener. Call bind only once those children exist; until then the button fields
 * are null, and showPlayIcon or showPauseIcon change nothing. After bind, a tap anywhere on the
 * layout clicks whichever button is showing, so the listener receives one callback or the other.
 * The two show methods swap which button is visible.
 */
package net.ixvino.artiplayer.impl.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import net.ixvino.artiplayer.R;

public class APPPBtnsBinder extends RelativeLayout {

  /**
   * Both are null until bind runs, and the show methods check for this.
   */
  private ImageButton playButton = null, pauseButton = null;
  private PlayPauseButtonsListener binderListener;

  public APPPBtnsBinder(Context context) {
    super(context);
  }

  public APPPBtnsBinder(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public APPPBtnsBinder(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public APPPBtnsBinder(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  public void showPauseIcon() {
    // INVISIBLE rather than GONE keeps the hidden button's space, so the layout does not shift
    // when the icons swap.
    if (playButton != null) playButton.setVisibility(View.INVISIBLE);
    if (pauseButton != null) pauseButton.setVisibility(View.VISIBLE);
  }

  public void bind(PlayPauseButtonsListener listener) {

    //Setup buttons
    pauseButton = (ImageButton) findViewById(R.id.pause_btn);
    // The listener is read at click time, so a later setBinderListener takes effect without a
    // second bind. While it is null, clicks are ignored.
    pauseButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        if (getBinderListener() != null) {
          getBinderListener().onPauseClicked();
        }
      }
    });

    playButton = (ImageButton) findViewById(R.id.play_btn);
    // After bind, play starts GONE and pause keeps its layout visibility. The show methods then
    // switch between VISIBLE and INVISIBLE.
    playButton.setVisibility(GONE);
    playButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        if (getBinderListener() != null) {
          getBinderListener().onPlayClicked();
        }
      }
    });

    setBinderListener(listener);

    setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        if (pauseButton != null && playButton != null) {
          // Pause wins only when it is VISIBLE; otherwise play is clicked. For example, right
          // after bind, a tap on the layout reaches onPauseClicked.
          ImageButton currentButton = (pauseButton.getVisibility() == View.VISIBLE) ? pauseButton : playButton;
          currentButton.performClick();
        }
      }
    });
  }

  public void showPlayIcon() {
    if (playButton != null) playButton.setVisibility(View.VISIBLE);
    if (pauseButton != null) pauseButton.setVisibility(View.INVISIBLE);
  }

  public PlayPauseButtonsListener getBinderListener() {
    return binderListener;
  }

  public void setBinderListener(PlayPauseButtonsListener binderListener) {
    this.binderListener = binderListener;
  }
}
