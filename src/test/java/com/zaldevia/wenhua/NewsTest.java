/*
 * Robolectric tests of the news tab against the local news API: a failed category load retries
 * from its empty view and builds the pager, a channel list pages items under a banner header,
 * refreshes and opens an article, and a failed first page offers a reload.
 */
package com.zaldevia.wenhua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldevia.wenhua.myapp.activity.MainActivity;
import com.zaldevia.wenhua.myapp.activity.NewsDetailActivity;
import com.zaldevia.wenhua.myapp.adapter.MyVpFragAdapter;
import com.zaldevia.wenhua.myapp.adapter.NewsDeAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;

public class NewsTest extends AppTestBase {

    @Test
    public void newsTabRetriesAfterFailureThenBuildsOnePagePerCategory() throws Exception {
        // stop() aims the HTTP proxy at a closed port, so the category request issued at startup
        // fails and the empty view appears.
        stop();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        View empty = activity.findViewById(R.id.rl_news_empty);
        await(() -> empty.getVisibility() == View.VISIBLE);
        // Starting the server only after the failure shows that the tap, not the first attempt,
        // loads the categories.
        start();
        empty.performClick();
        ViewPager pager = activity.findViewById(R.id.vp_news);
        await(() -> pager.getAdapter() != null);
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(3, pager.getAdapter().getCount());
        ViewGroup titles = (ViewGroup) ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.indicator_news)).getChildAt(0)).getChildAt(0);
        assertEquals("文化", ((TextView) titles.getChildAt(2)).getText());
        titles.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(1);
        // After moving to page 1, its title takes 0xFF6A6A6A and the previous page's title
        // 0xFFCCCCCC, so the colors follow the selected page.
        assertEquals(0xFF6A6A6A, ((TextView) titles.getChildAt(1)).getCurrentTextColor());
        assertEquals(0xFFCCCCCC, ((TextView) titles.getChildAt(2)).getCurrentTextColor());
    }

    @Test
    public void channelPagesRefreshesAndOpensDetail() throws Exception {
        start();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        RecyclerView list = channel(activity, 0);
        NewsDeAdapter adapter = (NewsDeAdapter) list.getAdapter();
        // Six items form the first page; the data list excludes the banner header.
        await(() -> adapter.getData().size() == 6);
        ViewPager banner = (ViewPager) ((ViewGroup) list.findViewById(R.id.banner_head_news)).getChildAt(0);
        await(() -> banner.getAdapter() != null);
        assertEquals(3, banner.getAdapter().getCount());
        // The banner header takes adapter position 0, so position 2 is the second news item, one
        // whose icon view is hidden.
        View noIcon = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("惠山古镇迎来游客高峰", ((TextView) noIcon.findViewById(R.id.tv_item_newsde_title)).getText());
        assertEquals(View.GONE, noIcon.findViewById(R.id.iv_item_newsde).getVisibility());
        ImageView icon = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_item_newsde);
        // Glide decodes off the main thread, so the test polls until the icon holds a bitmap wider
        // than 16 pixels before sampling a pixel.
        await(() -> icon.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth() > 16);
        assertNotEquals(0xFFDDDDDD, ((BitmapDrawable) icon.getDrawable()).getBitmap().getPixel(5, 5));

        // Each footer() call scrolls to the footer, whose binding requests the next page, so
        // polling pages on until the end; eight items by then.
        await(() -> footer(list).equals("没有更多了") && adapter.getData().size() == 8);
        list.scrollToPosition(0);
        SwipeRefreshLayout refresh = activity.findViewById(R.id.refresh_newsde);
        // SwipeRefreshLayout has no public getter for its listener, so reflection reads mListener
        // and calls it as a pull-down would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        // Refresh replaces the data with the first page, dropping from 8 back to 6 items.
        await(() -> adapter.getData().size() == 6);
        await(() -> list.findViewHolderForAdapterPosition(1) != null);
        // Position 1 is the first news item, whose newsid 101 must arrive as a string extra.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("101", intent.getStringExtra("newsid"));
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        TextView title = detail.findViewById(R.id.tv_newsdetail_title);
        await(() -> title.length() > 0);
        assertEquals("太湖新城地铁站开通", title.getText());
        assertEquals("记者 张明 2026-12-01", ((TextView) detail.findViewById(R.id.tv_newsdetail_time)).getText());
        assertEquals("<p>太湖新城地铁站开通</p><p>新线路今日起试运营。</p>",
                shadowOf((android.webkit.WebView) detail.findViewById(R.id.wb_newsdetail)).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void failedFirstPageShowsEmptyViewAndTapReloads() throws Exception {
        start();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ViewPager pager = activity.findViewById(R.id.vp_news);
        await(() -> pager.getAdapter() != null);
        // Cut off after the categories arrived, so only the second channel's first-page request
        // fails.
        stop();
        pager.setCurrentItem(1);
        RecyclerView list = channel(activity, 1);
        // With no items the empty view is the list's only row; emptyView returns its text view
        // once laid out.
        await(() -> emptyView(list) != null);
        TextView empty = emptyView(list);
        assertEquals(activity.getString(R.string.load_failed), empty.getText());
        start();
        empty.performClick();
        NewsDeAdapter adapter = (NewsDeAdapter) list.getAdapter();
        // The reload yields one item, with the banner header in place.
        await(() -> adapter.getData().size() == 1 && adapter.getHeaderLayoutCount() == 1);
        await(() -> footer(list).equals("没有更多了"));
    }

    /**
     * Returns the news RecyclerView of pager page index page, waiting until the pager has created
     * that fragment's view.
     */
    private static RecyclerView channel(MainActivity activity, int page) throws Exception {
        ViewPager pager = activity.findViewById(R.id.vp_news);
        await(() -> pager.getAdapter() != null
                && ((MyVpFragAdapter) pager.getAdapter()).getItem(page).getView() != null);
        return ((MyVpFragAdapter) pager.getAdapter()).getItem(page).getView().findViewById(R.id.rcl_newsde);
    }
}
