/*
 * Stand-in for part of the title-strip library that the app was built with, which no registry here
 * serves: a row of titles, the selected one in its own colour with a line under it, following a pager.
 * Only the members that the app calls.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

public interface IPagerIndicator {

    /** Marks the title view of the selected page. */
    void onPageSelected(View titleView);
}
