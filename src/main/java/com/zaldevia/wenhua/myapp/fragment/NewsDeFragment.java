/*
 * Shows one news channel as a paged list with a slider banner as its header. The channel id comes
 * from the "id" argument, and no data is loaded until onFirstUserVisible fetches the banner and
 * page 1. Pull-to-refresh, the adapter's load-more callback and the retry tap on the empty view
 * all go through getAllinfo. These share the page counter: the next page to fetch, reset to 1 for
 * a fresh load and advanced only after a successful reply. The banner header is removed when page
 * 1 fails and put back on the next page-1 success.
 */
package com.zaldevia.wenhua.myapp.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaldevia.wenhua.R;
import com.zaldevia.wenhua.lalala.http.HttpUtil;
import com.zaldevia.wenhua.lalala.http.ReqCallback;
import com.zaldevia.wenhua.lalala.utils.GlideImageLoader;
import com.zaldevia.wenhua.lalala.utils.GsonUtil;
import com.zaldevia.wenhua.myapp.activity.NewsDetailActivity;
import com.zaldevia.wenhua.myapp.adapter.NewsDeAdapter;
import com.zaldevia.wenhua.myapp.bean.NewsBannerBean;
import com.zaldevia.wenhua.myapp.bean.NewsDeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class NewsDeFragment extends ViewPagerLazyFragment {
    SwipeRefreshLayout refresh_newsde;
    RecyclerView rcl_newsde;
    Activity activity;
    NewsDeAdapter newsDeAdapter;
    /**
     * Next page to request; 1 means the reply replaces the list instead of being appended.
     */
    int page=1;
    List<NewsDeBean.DataBean.ListBean> list=new ArrayList<>();
    /**
     * Channel id sent with both requests; it stays empty until initData reads the arguments.
     */
    String id="";
    View emptyview;
    Banner banner_head_news;
    View headview;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the views are set up here; the network requests start from onFirstUserVisible.
        View inflate=inflater.inflate(R.layout.newsde_fragment,container,false);
        activity=getActivity();
        initView(inflate);
        return inflate;
    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
       initData();
    }

    private void initView(View inflate) {
        refresh_newsde= inflate.findViewById(R.id.refresh_newsde);
        rcl_newsde= inflate.findViewById(R.id.rcl_newsde);
        emptyview=getLayoutInflater().inflate(R.layout.empty_layout,null,false);
        // A refresh reloads only the list from page 1; the banner is not fetched again.
        refresh_newsde.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page=1;
                getAllinfo();
            }
        });
        initAdapter();
    }

    private void initAdapter() {
        newsDeAdapter=new NewsDeAdapter(R.layout.item_newsde,list);
        rcl_newsde.setLayoutManager(new LinearLayoutManager(activity,RecyclerView.VERTICAL,false));
        // The header is inflated once and kept in headview, so it can be added back after a failed
        // first page removed it.
        headview=getLayoutInflater().inflate(R.layout.head_news,null,false);
        banner_head_news= headview.findViewById(R.id.banner_head_news);
        newsDeAdapter.addHeaderView(headview);
        rcl_newsde.setAdapter(newsDeAdapter);
        // Load-more uses the current page value, which the last successful reply has already
        // advanced.
        newsDeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getAllinfo();
            }
        });

        newsDeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(activity,NewsDetailActivity.class);
                // The id goes to the detail screen as a string extra under "newsid", taken from
                // the adapter's current data at the clicked position.
                intent.putExtra("newsid",""+newsDeAdapter.getData().get(position).getNewsid());
                startActivity(intent);
            }
        });
    }

    private void initData() {
        // Without arguments the channel id keeps its previous value, which is empty on first use.
        if (getArguments()!=null){
            id= getArguments().getString("id");
        }
       // The banner and list requests run independently, and either may finish first.
       getBanner();
        page=1;
        getAllinfo();
    }

    private void getBanner() {
        String url="http://app.newsportal.example:8000/api.php?c=news&a=slider&channel="+id;
        HttpUtil.doGetno(activity, url, new ReqCallback<Object>() {
            @Override
            public void onReqSuccess(Object result) throws JSONException {
                NewsBannerBean newsBannerBean= GsonUtil.GsonToBean(result.toString(),NewsBannerBean.class);
                NewsBannerBean.DataBean data = newsBannerBean.getData();
                List<NewsBannerBean.DataBean.SliderBean> slider= data.getSlider();
                startlunbo(slider);
            }

            @Override
            public void onReqFail(String errormsg) {
            }
        });
    }

    /**
     * Collects the image address of each slider entry in order and starts the banner with them; an
     * empty slider gives the banner an empty list.
     */
    private void startlunbo(List<NewsBannerBean.DataBean.SliderBean> slider) {
        //设置图片加载器
        banner_head_news.setImageLoader(new GlideImageLoader());
        //设置图片网址或地址的集合
        List<String> images=new ArrayList<String>();


        for (int i=0;i<slider.size();i++){
            images.add(slider.get(i).getImg());
        }
        banner_head_news.setImages(images);
        banner_head_news.setBannerAnimation(Transformer.Default);
        //设置轮播
        banner_head_news.start();
    }

    private void getAllinfo() {
        String url = "http://app.newsportal.example:8000/api.php?c=news&a=newslist&page=" + page + "&channel="+ id  + "&pagesize=6";
        // A reply for a page that a refresh has since reset is dropped.
        final int reqPage = page;
        HttpUtil.doGet(activity, url, new ReqCallback<Object>() {

            @Override
            public void onReqSuccess(Object result) throws JSONException {
                if (reqPage != page) return;
                NewsDeBean newsDeBean = GsonUtil.GsonToBean(result.toString(), NewsDeBean.class);
                NewsDeBean.DataBean data = newsDeBean.getData();
               // The field is replaced by the reply's list. On page 1 that list becomes the
               // adapter's whole data; on later pages it is appended after the existing items.
               list = data.getList();
                if (page == 1) {
                    // A count below 1 means the failure path removed the banner header, so it is
                    // restored before the new data is shown.
                    if (newsDeAdapter.getHeaderLayoutCount()<1){
                        newsDeAdapter.addHeaderView(headview);//添加进来，这样有轮播图片也能刷新出来
                    }
                    newsDeAdapter.setNewData(list);
                    refresh_newsde.setRefreshing(false);
                    // Load-more is switched back on for the freshly loaded first page.
                    newsDeAdapter.setEnableLoadMore(true);
                } else {
                    newsDeAdapter.addData(list);
                }
                // Example: the request asks for 6 items. A reply of 3 items ends paging, while 6
                // items leave load-more active for the next page.
                if (list.size() < 4) {
                    newsDeAdapter.loadMoreEnd();
                } else {
                    newsDeAdapter.loadMoreComplete();
                }
                // The page advances only after a success, so a failed request is retried with the
                // same page.
                page++;
            }

            @Override
            public void onReqFail(String errormsg) {
                if (reqPage != page) return;
                // A failed first page drops the banner header and shows the empty view instead of
                // the list. Tapping that view resets page and reruns initData, which fetches both
                // the banner and page 1 again.
                if (page == 1) {
                    refresh_newsde.setRefreshing(false);
                    newsDeAdapter.setEnableLoadMore(true);
                    newsDeAdapter.removeAllHeaderView();
                    newsDeAdapter.setEmptyView(emptyview);
                    emptyview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            page = 1;
                            initData();
                        }
                    });
                } else {
                    if (newsDeAdapter != null) {
                        // On later pages the loaded items stay, and the adapter shows its
                        // load-more failure state. Page is unchanged, so the retry asks for the
                        // same page.
                        newsDeAdapter.loadMoreFail();
                    }
                }
            }
        });

    }

}
