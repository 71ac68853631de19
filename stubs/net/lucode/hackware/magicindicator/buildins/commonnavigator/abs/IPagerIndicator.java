/* Stand-in for the title-strip library the app was built with (no registry serves it): only what the app calls. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

public interface IPagerIndicator {

    /** Marks the title view of the selected page. */
    void onPageSelected(View titleView);
}
