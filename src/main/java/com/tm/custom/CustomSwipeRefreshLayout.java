/*
 * Swipe-to-refresh layout that checks whether the child can still scroll up by inspecting a view
 * supplied through setMyScrollableView. The refresh gesture starts only when that view is at its
 * top.
 */
package com.tm.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Class is extended in order to prevent the swipe refresh appear while
 * scrolling down.
 */

public class CustomSwipeRefreshLayout extends com.renvevik.custom.CustomSwipeRefreshLayout {

    View mMyScrollableView = null;

    public CustomSwipeRefreshLayout(Context context) {
        super(context);
    }

    public CustomSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMyScrollableView(View mMyScrollableView) {
        this.mMyScrollableView = mMyScrollableView;
    }

    @Override
    public boolean canChildScrollUp() {
        // With no view registered, the child is treated as being at the top, so the refresh
        // gesture is always allowed.
        if (this.mMyScrollableView == null) return false;
        // Views other than ListView and ScrollView leave this false.
        boolean res = false;
        try {
            if (this.mMyScrollableView instanceof ListView) {
                ListView list = (ListView) mMyScrollableView;
                View c = list.getChildAt(0);
                // The estimated offset assumes equal row heights. A first child with top -30 and
                // height 100 at first visible position 2 gives 30 + 200 = 230, so the list can
                // still scroll up. An empty list makes c null, and the caught exception yields
                // false.
                int scrollY = -c.getTop() + list.getFirstVisiblePosition() * c.getHeight();
                res = scrollY > 0;
            } else if (this.mMyScrollableView instanceof ScrollView) {
                ScrollView list = (ScrollView) this.mMyScrollableView;
                res = list.getScrollY() > 0;
            }
        } catch (Exception e) {
        }
        return res;
    }

}
