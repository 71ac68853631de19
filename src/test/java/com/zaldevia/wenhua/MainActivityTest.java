/*
 * Drives MainActivity's bottom bar under Robolectric: the activity starts with its title and only
 * NewsFragment visible, and each tapped tab then becomes the single visible tab fragment with its
 * bar child selected.
 */
package com.zaldevia.wenhua;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.zaldevia.wenhua.myapp.activity.MainActivity;
import com.zaldevia.wenhua.myapp.fragment.NewsFragment;
import com.zaldevia.wenhua.myapp.fragment.PicFragment;
import com.zaldevia.wenhua.myapp.fragment.ShuziFragment;
import com.zaldevia.wenhua.myapp.fragment.VideoFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

public class MainActivityTest extends AppTestBase {

    private static final List<Class<?>> TABS =
            Arrays.asList(NewsFragment.class, ShuziFragment.class, PicFragment.class, VideoFragment.class);

    @Test
    public void bottomBarShowsOneTabAtATime() throws Exception {
        start();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals("无锡新闻资讯", activity.getSupportActionBar().getTitle());
        assertEquals("[NewsFragment]", shownTabs(activity));
        ViewGroup bar = activity.findViewById(R.id.bbl);
        // The order 2, 1, 3, 0 visits every tab out of sequence and ends back on news.
        for (int tab : new int[] {2, 1, 3, 0}) {
            bar.getChildAt(tab).performClick();
            // Runs any main-looper work the click queued, such as a committed fragment
            // transaction, before the check.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("[" + TABS.get(tab).getSimpleName() + "]", shownTabs(activity));
            assertEquals(true, bar.getChildAt(tab).isSelected());
        }
        // After every tab has been visited, all four tab fragments are still added to the manager,
        // so switching hides inactive tabs rather than removing them.
        assertEquals(4, activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> TABS.contains(f.getClass())).count());
    }

    /**
     * Builds for example "[PicFragment]" from the visible tab fragments in manager order; non-tab
     * fragments are skipped, and none visible gives "[]".
     */
    private static String shownTabs(MainActivity activity) {
        StringBuilder shown = new StringBuilder();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (TABS.contains(f.getClass()) && f.isVisible()) {
                shown.append(shown.length() == 0 ? "" : ",").append(f.getClass().getSimpleName());
            }
        }
        return "[" + shown + "]";
    }
}
