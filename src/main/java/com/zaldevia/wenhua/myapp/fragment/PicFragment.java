/*
 * Shows a paged list of picture entries with pull-to-refresh and load-more, and opens a detail
 * screen on tap. The first page is requested as soon as the view is created. Refresh, load-more
 * and the retry tap on the empty view all call getAllinfo, which treats the shared page counter as
 * the next page to fetch and advances it only after a successful reply. A failed first page swaps
 * the list for an empty view, and tapping it restarts from page 1.
 */
package com.zaldevia.wenhua.myapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaldevia.wenhua.R;
import com.zaldevia.wenhua.lalala.http.HttpUtil;
import com.zaldevia.wenhua.lalala.http.ReqCallback;
import com.zaldevia.wenhua.lalala.utils.GsonUtil;
import com.zaldevia.wenhua.myapp.activity.MainActivity;
import com.zaldevia.wenhua.myapp.activity.PicDetailActivity;
import com.zaldevia.wenhua.myapp.adapter.PicAdapter;
import com.zaldevia.wenhua.myapp.bean.PicBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class PicFragment extends Fragment{
    RecyclerView rcl_pic;
    PicAdapter picAdapter;
    SwipeRefreshLayout refresh_pic;
    MainActivity activity;
    View emptyview;
    /**
     * Next page to request; 1 means the reply replaces the adapter's data.
     */
    int page=1;
    List<PicBean.DataBean.ListBean> list=new ArrayList<>();
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate=inflater.inflate(R.layout.pic_fragment,container,false);
        activity=(MainActivity)getActivity();
        initView(inflate);
        initData();
        return inflate;
    }

    private void initView(View inflate) {
        refresh_pic= inflate.findViewById(R.id.refresh_pic);
        rcl_pic= inflate.findViewById(R.id.rcl_pic);
        // Inflated once without a parent and reused as the adapter's empty view whenever the first
        // page fails.
        emptyview=getLayoutInflater().inflate(R.layout.empty_layout,null,false);
        // The adapter and the refresh listener both exist before onCreateView calls initData for
        // the first request.
        initAdapter();

        refresh_pic.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page=1;
                getAllinfo();
            }
        });
    }

    private void initAdapter() {
        picAdapter=new PicAdapter(R.layout.item_pic,list);
        rcl_pic.setLayoutManager(new LinearLayoutManager(activity,RecyclerView.VERTICAL,false));
        rcl_pic.setAdapter(picAdapter);
        picAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getAllinfo();
            }
        });

        picAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(activity,PicDetailActivity.class);
                // The item's newsid is passed to the detail screen as a string under the "picid"
                // key.
                intent.putExtra("picid",""+picAdapter.getData().get(position).getNewsid());
                startActivity(intent);
            }
        });
    }

    private void initData() {
        page=1;
        getAllinfo();
    }


    private void getAllinfo() {
        // The query asks for 5 items per page with fixed channel and merge values; only page
        // changes between calls.
        String url="http://app.newsportal.example:8000/api.php?c=news&a=piclist&pagesize=5&page="+page+"&channel=0&mergechannel=1";
        // A reply for a page that a refresh has since reset is dropped.
        final int reqPage=page;
        HttpUtil.doGet(activity, url, new ReqCallback<Object>() {
            @Override
            public void onReqSuccess(Object result) throws JSONException {
                // Example: page 4 is in flight when a refresh sets page to 1. The page-4 reply
                // carries reqPage 4, which differs from 1, so it is ignored and cannot append onto
                // the refreshed list.
                if (reqPage!=page) return;
                PicBean picBean= GsonUtil.GsonToBean(result.toString(),PicBean.class);
                PicBean.DataBean data = picBean.getData();
                list= data.getList();
                // Page 1 replaces the data, stops the refresh spinner and turns load-more back on;
                // later pages are appended.
                if (page==1){
                    picAdapter.setNewData(list);
                    refresh_pic.setRefreshing(false);
                    picAdapter.setEnableLoadMore(true);
                }else{
                    picAdapter.addData(list);
                }
                // Example: a reply of 5 items, the full page size, keeps load-more active for the
                // next page; 3 items end it.
                if (list.size()<5){
                    picAdapter.loadMoreEnd();
                }else {
                    picAdapter.loadMoreComplete();
                }
                // Advanced only on success, so a failed load-more retries the same page.
                page++;

            }

            @Override
            public void onReqFail(String errormsg) {
                if (reqPage!=page) return;
                if (page==1){
                    refresh_pic.setRefreshing(false);
                    picAdapter.setEnableLoadMore(true);
                    // Clears any header views before the empty view is shown; the shown code adds
                    // none to this adapter.
                    picAdapter.removeAllHeaderView();
                    picAdapter.setEmptyView(emptyview);
                    emptyview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The tap resets page, and initData sets it to 1 again before
                            // requesting the first page.
                            page=1;
                            initData();
                        }
                    });
                }else {
                    if (picAdapter!=null){
                        // On a later page the loaded items stay, and the adapter shows its
                        // load-more failure state.
                        picAdapter.loadMoreFail();
                    }

                }

            }
        });
    }




}
