/*
 * A SwipeRefreshLayout that decides whether pull-to-refresh may start by checking a view set
 * through setMyScrollableView rather than its own child. canChildScrollUp returns true only when
 * that view is a ListView or ScrollView that is scrolled down from its top. With no view set,
 * another view type or an exception, it returns false and the refresh can start.
 */
package com.renvevik.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class CustomSwipeRefreshLayout extends SwipeRefreshLayout {
    // Proxy view used to decide whether the child can still scroll up
    View mMyScrollableView = null;
    public CustomSwipeRefreshLayout(Context context) {
        super(context);
    }

    public CustomSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMyScrollableView(View v) {
        mMyScrollableView = v;
    }

    @Override
    public boolean canChildScrollUp() {
        // With no view registered, the refresh gesture is always allowed.
        if (mMyScrollableView == null) {
            return false;
        } else {
            try {
                if (mMyScrollableView instanceof ListView) {
                    ListView list = (ListView) mMyScrollableView;
                    // Stays -1 for an empty list, which reports false.
                    int top = -1;
                    if (list != null && list.getChildCount() > 0) {
                        int firstItemVisible = list.getFirstVisiblePosition();
                        // estimated scroll offset of the list from its top
                        final View firstChild = list.getChildAt(0);
                        // Assumes equal row heights: first visible position 3, 100 px rows and a
                        // first child top of -40 give 40 + 300 = 340, so the list can still scroll
                        // up.
                        top = -firstChild.getTop() + (firstItemVisible * firstChild.getHeight());
                    }
                    return (top > 0);
                } else if (mMyScrollableView instanceof ScrollView) {
                    return ((ScrollView) mMyScrollableView).getScrollY() > 0;
                } else {
                    return false;
                }
            } catch (Exception e) {
                return false;
            }
        }
    }
}
