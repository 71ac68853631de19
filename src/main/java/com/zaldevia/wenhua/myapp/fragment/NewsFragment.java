/*
 * Top-level news screen. It fetches the category list, then builds one NewsDeFragment per category
 * in a ViewPager and a matching tab strip in a MagicIndicator bound to that pager. The fetch runs
 * when the view is created and again each time the user taps the empty layout shown after a failed
 * fetch. On success the pager's fragment list is rebuilt from scratch and the indicator gets a new
 * navigator. Pages and titles both come from the same category list, so they line up by index.
 */
package com.zaldevia.wenhua.myapp.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zaldevia.wenhua.R;
import com.zaldevia.wenhua.lalala.http.HttpUtil;
import com.zaldevia.wenhua.lalala.http.ReqCallback;
import com.zaldevia.wenhua.lalala.utils.GsonUtil;
import com.zaldevia.wenhua.myapp.activity.MainActivity;
import com.zaldevia.wenhua.myapp.adapter.MyVpFragAdapter;
import com.zaldevia.wenhua.myapp.bean.NewsTitleBean;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.json.JSONException;

public class NewsFragment extends Fragment{
    ViewPager vp_news;
    MagicIndicator indicator_news;
    MainActivity activity;
    RelativeLayout rl_news_empty;
    /**
     * Pager pages in category order; page i here matches title i in the indicator.
     */
    List<Fragment> fragmentlist=new ArrayList<>();
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate=inflater.inflate(R.layout.news_fragment,container,false);
        // The host must be a MainActivity, whose support FragmentManager later backs the pager
        // adapter.
        activity=(MainActivity)getActivity();
        initView(inflate);
        initData();
        return inflate;
  }

    private void initView(View inflate) {
        indicator_news= inflate.findViewById(R.id.indicator_news);
        vp_news= inflate.findViewById(R.id.vp_news);
        rl_news_empty= inflate.findViewById(R.id.rl_news_empty);
        // Tapping the empty layout reruns the category request.
        rl_news_empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
    }

    private void initData() {
        // Hidden before each request so a retry starts without the error layout; it reappears only
        // if this request fails.
        rl_news_empty.setVisibility(View.GONE);
        String url="http://app.newsportal.example:8000/api.php?c=news&a=cate";
        HttpUtil.doGet(activity, url, new ReqCallback<Object>() {
            @Override
            public void onReqSuccess(Object result) throws JSONException {
                NewsTitleBean newsTitleBean= GsonUtil.GsonToBean(result.toString(),NewsTitleBean.class);
                NewsTitleBean.DataBean data = newsTitleBean.getData();
                List<NewsTitleBean.DataBean.CateBean> cate= data.getCate();
                // Pages and titles are built from the same cate list, so tab index and page index
                // match.
                addVPlist(cate);
                initIndicator(cate);
            }
            @Override
            public void onReqFail(String errormsg) {
                rl_news_empty.setVisibility(View.VISIBLE);
            }
        });
    }

    private void addVPlist(List<NewsTitleBean.DataBean.CateBean> cate) {
        // Cleared first, so a repeated success does not append a second set of pages.
        fragmentlist.clear();
        for (int i=0;i<cate.size();i++){
            NewsDeFragment newsDeFragment=new NewsDeFragment();
            Bundle bundle=new Bundle();
            // Each page gets its category id as a string under "id", which NewsDeFragment reads in
            // its initData.
            bundle.putString("id",""+cate.get(i).getCateid());
            newsDeFragment.setArguments(bundle);
            fragmentlist.add(newsDeFragment);
        }
        MyVpFragAdapter myVpFragAdapter=new MyVpFragAdapter(activity.getSupportFragmentManager(),fragmentlist);
        vp_news.setAdapter(myVpFragAdapter);
        // Keeps every other page alive off screen: with 5 categories the limit is 4, so all 5 stay
        // loaded. With one or zero categories the value falls below 1, and ViewPager uses its
        // default of 1 instead.
        vp_news.setOffscreenPageLimit(cate.size()-1);
    }

    private void initIndicator(List<NewsTitleBean.DataBean.CateBean> cate) {
        indicator_news.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        // Adjust mode spreads the titles across the indicator's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return cate == null ? 0 : cate.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#cccccc"));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#6a6a6a"));
                colorTransitionPagerTitleView.setText(cate.get(index).getLabel());
                // Tapping title i moves the pager to page i; following swipes in the other
                // direction comes from the bind call below.
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vp_news.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The underline is sized to the title's content rather than the full tab width.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Color.parseColor("#ec6838"));
                return indicator;
            }
        });
        indicator_news.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so the highlighted
        // title and underline follow swipes.
        ViewPagerHelper.bind(indicator_news, vp_news);
    }
}
