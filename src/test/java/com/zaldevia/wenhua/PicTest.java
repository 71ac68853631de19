/*
 * Exercises the pictures tab: a failed first page shows the load-failed empty view, a tap after
 * restarting the server loads pages until the footer reports the end, and the sixth gallery opens
 * PicDetailActivity with its pictures and text.
 */
package com.zaldevia.wenhua;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.zaldevia.wenhua.myapp.activity.MainActivity;
import com.zaldevia.wenhua.myapp.activity.PicDetailActivity;
import com.zaldevia.wenhua.myapp.adapter.PicAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class PicTest extends AppTestBase {

    @Test
    public void picturesTabRetriesPagesAndOpensDetail() throws Exception {
        // With the proxy aimed at a closed port, the tab's first page request fails.
        stop();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ((ViewGroup) activity.findViewById(R.id.bbl)).getChildAt(2).performClick();
        // Runs the tab switch queued by tapping bottom-bar child 2, the pictures tab.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.rcl_pic);
        await(() -> emptyView(list) != null);
        TextView empty = emptyView(list);
        assertEquals(activity.getString(R.string.load_failed), empty.getText());
        start();
        empty.performClick();
        PicAdapter adapter = (PicAdapter) list.getAdapter();
        // The first page has five galleries; footer polling then grows the list to seven.
        await(() -> adapter.getData().size() == 5);
        assertEquals("雪后鼋头渚", ((TextView) list.getChildAt(0).findViewById(R.id.tv_item_pic)).getText());
        await(() -> footer(list).equals("没有更多了"));
        assertEquals(7, adapter.getData().size());

        // Without a header, position 5 is data index 5, the sixth gallery, whose id 506 goes out
        // as the picid extra.
        list.findViewHolderForAdapterPosition(5).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PicDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("506", intent.getStringExtra("picid"));
        PicDetailActivity detail = Robolectric.buildActivity(PicDetailActivity.class, intent).setup().get();
        ViewPager banner = (ViewPager) ((ViewGroup) detail.findViewById(R.id.banner_picdetail)).getChildAt(0);
        await(() -> banner.getAdapter() != null);
        assertEquals(3, banner.getAdapter().getCount());
        // Four seconds of clock with the banner still on page 0 show that it does not advance on
        // its own in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(0, banner.getCurrentItem());
        assertEquals("<p>梅园红梅</p>", shadowOf((WebView) detail.findViewById(R.id.wb_picdetail)).getLastLoadDataWithBaseURL().data);
    }
}
