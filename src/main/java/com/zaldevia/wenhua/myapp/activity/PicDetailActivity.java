/*
 * Shows a picture article. onCreate hides the action bar, sets the layout, binds the Banner and
 * the WebView, then requests the article by the picid extra. On success the response is parsed
 * into PicDetailBean. The image URL of each detail entry fills a swipeable carousel, and the
 * content HTML goes into the WebView. A failed request shows a short toast.
 */
package com.zaldevia.wenhua.myapp.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.widget.Toast;

import com.zaldevia.wenhua.R;
import com.zaldevia.wenhua.lalala.http.HttpUtil;
import com.zaldevia.wenhua.lalala.http.ReqCallback;
import com.zaldevia.wenhua.lalala.utils.GlideImageLoader;
import com.zaldevia.wenhua.lalala.utils.GsonUtil;
import com.zaldevia.wenhua.myapp.bean.PicDetailBean;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class PicDetailActivity extends AppCompatActivity {

    Banner banner_picdetail;
    WebView wb_picdetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getSupportActionBar returns null when the theme provides no action bar, hence the check.
        if (getSupportActionBar()!=null){
            getSupportActionBar().hide();
        }

        // Must come before initView, since findViewById searches the layout set here.
        setContentView(R.layout.activity_pic_detail);
        initView();
        initData();
    }

    private void initView(){
        banner_picdetail = findViewById(R.id.banner_picdetail);
        wb_picdetail = findViewById(R.id.wb_picdetail);

    }
    private void initData(){
        String picid=getIntent().getStringExtra("picid");

        // The picid extra is sent as the newsid query parameter.
        String url = "http://app.wxrb.com:8000/api.php?c=news&a=picdetail&newsid=" + picid;
        HttpUtil.doGet(this, url, new ReqCallback<Object>() {
            @Override
            public void onReqSuccess(Object result) throws JSONException {
                PicDetailBean picdeBean = GsonUtil.GsonToBean(result.toString(), PicDetailBean.class);
                PicDetailBean.DataBean dataBean=picdeBean.getData();
                String newsContent=dataBean.getContent();
               List<PicDetailBean.DataBean.DetailBean> lunbolist= dataBean.getDetail();
               startlunbo(lunbolist);
               wb_picdetail.loadDataWithBaseURL(null,newsContent,"text/html","utf-8",null);
            }




            @Override
            public void onReqFail(String errormsg) {
                Toast.makeText(PicDetailActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Copies each entry's newsImg into a URL list in order, so three entries give three pages, and
     * an empty list gives a banner with no images. Auto-play is off, so pages change only by
     * swiping. start runs last, after the loader, images and animation are set.
     */
    private void startlunbo(List<PicDetailBean.DataBean.DetailBean> list){
        banner_picdetail.setImageLoader(new GlideImageLoader());
        List<String> urllist=new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            urllist.add(list.get(i).getNewsImg());
        }
        banner_picdetail.setImages(urllist);
        banner_picdetail.setBannerAnimation(Transformer.Default);
        banner_picdetail.isAutoPlay(false);
        banner_picdetail.start();
    }
}
