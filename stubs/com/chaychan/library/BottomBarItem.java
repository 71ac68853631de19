/*
 * Stand-in for the bottom-bar item of the bottom-navigation library that the app was built with, which
 * no registry here serves: a label whose colour shows whether it is selected.
 */
package com.chaychan.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class BottomBarItem extends TextView {

    public BottomBarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        setTextColor(selected ? 0xFFEC6838 : 0xFF666666);
    }
}
