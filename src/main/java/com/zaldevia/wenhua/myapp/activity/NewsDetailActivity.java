/*
 * Shows one news article. It reads the newsid extra from the launching intent and requests the
 * article over HTTP through HttpUtil.doGet. On success it parses the response with GsonUtil into
 * NewsDetailBean and fills a title view, a time view and a WebView with the HTML body. The
 * callback writes to views found in initView, so those must be bound before the response arrives.
 * A failed request shows a short toast.
 */
package com.zaldevia.wenhua.myapp.activity;

import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.zaldevia.wenhua.R;
import com.zaldevia.wenhua.lalala.base.BaseActivity;
import com.zaldevia.wenhua.lalala.http.HttpUtil;
import com.zaldevia.wenhua.lalala.http.ReqCallback;
import com.zaldevia.wenhua.lalala.utils.GsonUtil;
import com.zaldevia.wenhua.myapp.bean.NewsDetailBean;

import org.json.JSONException;

public class NewsDetailActivity extends BaseActivity {

    TextView tv_newsdetail_title;//新闻标题
    TextView tv_newsdetail_time;//新闻时间
    WebView wb_newsdetail;//新闻主题内容

    String newsid="";
    String url="";

    @Override
    public String setTitle() {
        return "正文";
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_news_detail;
    }

    @Override
    public void initView() {
        tv_newsdetail_title = findViewById(R.id.tv_newsdetail_title);
        tv_newsdetail_time = findViewById(R.id.tv_newsdetail_time);
        wb_newsdetail = findViewById(R.id.wb_newsdetail);
    }

    @Override
    public void initData() {
        // If the extra is missing this is null, and the concatenation below then puts the text
        // null into the query.
        newsid=getIntent().getStringExtra("newsid");

        url="http://app.wxrb.com:8000/api.php?c=news&a=viewnews&newsid="+newsid;
        System.out.println("url-----"+url);
        HttpUtil.doGet(this,url,new ReqCallback<Object>(){
            @Override
            public void onReqSuccess(Object result) throws JSONException {
                NewsDetailBean newsDetailBean= GsonUtil.GsonToBean(result.toString(),NewsDetailBean.class);
                NewsDetailBean.DataBean dataBean=newsDetailBean.getData();
                NewsDetailBean.DataBean.NewsBean newsBean=dataBean.getNews();
                String newsdetailtitle=newsBean.getTitle();
                // The author field feeds the time view. Only the text &nbsp is replaced, at every
                // occurrence, so a&nbsp;b becomes a ;b.
                String newsdetailtime=newsBean.getAuthor();
                if (newsdetailtime.contains("&nbsp")){
                    newsdetailtime=newsdetailtime.replace("&nbsp"," ");
                }
                String newsdetailcontent=newsBean.getContent();

                //设置数值
                tv_newsdetail_title.setText(newsdetailtitle);
                tv_newsdetail_time.setText(newsdetailtime);
                // With a null base URL and a null history URL, the HTML is loaded as a standalone
                // page decoded as UTF-8.
                wb_newsdetail.loadDataWithBaseURL(null,newsdetailcontent,"text/html","utf-8",null);

            }

            @Override
            public void onReqFail(String errormsg) {
                Toast.makeText(NewsDetailActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }
        });

    }
}
