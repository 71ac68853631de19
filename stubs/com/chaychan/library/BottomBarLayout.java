/*
 * Stand-in for the bottom bar of the bottom-navigation library that the app was built with, which no
 * registry here serves: a row of BottomBarItem children, the first selected; a tap selects an item and
 * reports it with the position selected before.
 */
package com.chaychan.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class BottomBarLayout extends LinearLayout {

    public interface OnItemSelectedListener {
        void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition);
    }

    private OnItemSelectedListener listener;
    private int current;

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            final int position = i;
            getChildAt(i).setSelected(i == 0);
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int previous = current;
                    getChildAt(previous).setSelected(false);
                    v.setSelected(true);
                    current = position;
                    if (listener != null) {
                        listener.onItemSelected((BottomBarItem) v, previous, position);
                    }
                }
            });
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }
}
