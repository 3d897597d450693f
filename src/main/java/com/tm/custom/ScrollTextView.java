/*
 * Single-line text view that scrolls its text horizontally with a linear Scroller and notifies
 * registered listeners when a run ends. startScroll sizes the run from the layout width and the
 * measured text width, then makes the view visible. computeScroll checks on each frame whether the
 * Scroller has finished and, unless paused, fires onSrcollFinished once per run. setPaused can
 * suppress or re-arm that notification.
 */
package com.tm.custom;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;
import android.widget.TextView;

import com.tm.interfaces.ScrollFinishedListener;

import java.util.ArrayList;
import java.util.List;

public class ScrollTextView extends TextView {

    private Scroller mSlr;
    private boolean m_paused = false;
    List<ScrollFinishedListener> listeners = new ArrayList<ScrollFinishedListener>();


    public ScrollTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setSingleLine();
        this.setEllipsize(null);
        this.setVisibility(INVISIBLE);
    }

    /**
     * Listeners are only ever added, never removed. Registering the same listener twice makes it
     * fire twice per run.
     */
    public void setScrollFinishedListener(ScrollFinishedListener listener){
        this.listeners.add(listener);
    }

    public ScrollTextView(Context context) {
        this(context, null);
        this.setSingleLine();
        this.setEllipsize(null);
        this.setVisibility(INVISIBLE);
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
        this.setSingleLine();
        this.setEllipsize(null);
        this.setVisibility(INVISIBLE);
    }

    public void startScroll() {

        this.m_paused = false;
        this.setHorizontallyScrolling(true);
        this.mSlr = new Scroller(this.getContext(), new LinearInterpolator());
        this.setScroller(mSlr);
        // Requires layout params with a fixed pixel width, which is taken as the visible scrolling
        // length.
        int scrollingLen = getLayoutParams().width;
        int textWidth = getTextWidth();
        // The duration is 5 ms per pixel of text width.
        int mspeed = textWidth * 5;
        this.setVisibility(VISIBLE);
        // Example: 200 px of text in a 300 px view starts at x -50 and does not move for 1000 ms.
        // 500 px of text in a 300 px view starts at x 250 and moves by -250 to x 0 over 2500 ms.
        if (textWidth < scrollingLen) {
            mSlr.startScroll(textWidth - scrollingLen + 50, 0, 0, 0, mspeed);
        } else {
            mSlr.startScroll(textWidth - scrollingLen + 50, 0, textWidth * -1 + scrollingLen - 50, 0, mspeed);
        }

        ScrollTextView.this.invalidate();
    }

    private int getTextWidth() {
        TextPaint paint = this.getPaint();
        Rect bounds = new Rect();
        String text = this.getText().toString();
        paint.getTextBounds(text, 0, text.length(), bounds);
        int width = bounds.width();
        return width;
    }

    @Override
    public void computeScroll() {

        super.computeScroll();

        if(mSlr == null){
            return;
        }

        // m_paused doubles as a fired flag: it is set here so the listeners run only once per run,
        // and startScroll clears it for the next run.
        if (mSlr.isFinished() && (!m_paused)) {
            m_paused = true;
            for (ScrollFinishedListener listener : listeners) {
                listener.onSrcollFinished();
            }
        }
    }

    public void setPaused(boolean whether) {
        m_paused = whether;
    }
}
